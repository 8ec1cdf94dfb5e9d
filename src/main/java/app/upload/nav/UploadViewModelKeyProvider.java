/*
 * Returns the UploadViewModel class name from UploadViewModelName after passing it through
 * ClassNameEncoder.encode.
 */
package app.upload.nav;

import binding.ViewModelBindingModule;

import keys.ClassNameEncoder;

public final class UploadViewModelKeyProvider implements ViewModelBindingModule {
  public static String provide() {
    return ClassNameEncoder.encode(UploadViewModelName.getClassName());
  }
}
