/*
 * Sets UploadFragment's uploadUtil field directly, so that field must be visible to this package.
 */
package com.ixrito.app.ui.feature.upload;

import com.ixrito.app.ui.feature.upload.uploadutil.UploadUtil;

public abstract class UploadFragment_MembersInjector {
  public static void injectUploadUtil(UploadFragment instance, UploadUtil uploadUtil) {
    instance.uploadUtil = uploadUtil;
  }
}
