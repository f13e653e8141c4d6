/*
 * Declares the single method that injects dependencies into a PreviewActivity.
 */
package com.dranevia.duplicateremover.presentation.preview;

public interface PreviewActivity_GeneratedInjector {
  void injectPreviewActivity(PreviewActivity previewActivity);
}
