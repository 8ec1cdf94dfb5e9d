/*
 * Static helper that assigns an UploadDialogController to an UploadFragment's uploadUtil field.
 */
package app.upload.nav;

import com.ixrito.app.ui.feature.upload.UploadFragment;

import inject.FieldInjector;

public final class UploadFragmentMembersInjector implements FieldInjector<UploadFragment> {
  public static void injectFragment(UploadFragment instance, UploadDialogController uploadUtil) {
    instance.uploadUtil = uploadUtil;
  }
}
