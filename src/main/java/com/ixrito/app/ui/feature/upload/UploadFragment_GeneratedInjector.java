/*
 * Implemented by the object generatedComponent() returns; injectInternal casts to it to inject an
 * UploadFragment.
 */
package com.ixrito.app.ui.feature.upload;

public interface UploadFragment_GeneratedInjector {
  void injectUploadFragment(UploadFragment uploadFragment);
}
