/*
 * Declares the single method that injects dependencies into a DuplicateScanningActivity.
 */
package com.dranevia.duplicateremover.presentation.duplicate.scanning;

public interface DuplicateScanningActivity_GeneratedInjector {
  void injectDuplicateScanningActivity(DuplicateScanningActivity duplicateScanningActivity);
}
