/*
 * Declares the one method through which a DuplicateDataActivity receives its injected fields.
 */
package com.dranevia.duplicateremover.presentation.duplicate.data;

public interface DuplicateDataActivity_GeneratedInjector {
  void injectDuplicateDataActivity(DuplicateDataActivity duplicateDataActivity);
}
