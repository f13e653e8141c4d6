/*
 * Declares the single method that injects dependencies into a DuplicateResultActivity.
 */
package com.dranevia.duplicateremover.presentation.duplicate.result;

public interface DuplicateResultActivity_GeneratedInjector {
  void injectDuplicateResultActivity(DuplicateResultActivity duplicateResultActivity);
}
