package app.dialog;

import classkey.ClassNameEncoder;

import di.ViewModelBindingModule;

/**
 * Key that identifies the dialog view model class.
 */
public final class DialogViewModelKey implements ViewModelBindingModule {
  /**
   * Any change to the class name string produces a different key.
   */
  public static String key() {
    return ClassNameEncoder.encode(DialogViewModelClassName.className());
  }
}
