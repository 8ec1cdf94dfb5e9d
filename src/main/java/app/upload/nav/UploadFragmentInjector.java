/*
 * Declares one method that takes an UploadFragment to inject.
 */
package app.upload.nav;

import com.ixrito.app.ui.feature.upload.UploadFragment;

public interface UploadFragmentInjector {
  void inject(UploadFragment uploadFragment);

}
