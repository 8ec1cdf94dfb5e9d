/*
 * Builds an UploadViewModel by passing its four dependencies straight to the constructor. Each
 * call creates a new instance.
 */
package app.upload.nav;

import binding.ViewModelBindingModule;

import app.user.UserUtil;

import com.ixrito.app.Application;
import com.ixrito.app.ui.feature.upload.UploadViewModel;
import com.ixrito.app.util.Analytics;

import app.upload.UploadRepository;

public final class UploadViewModelFactory implements ViewModelBindingModule {
  public static UploadViewModel create(UserUtil userUtil, UploadRepository uploadRepository,
      Application application, Analytics analytics) {
    return new UploadViewModel(userUtil, uploadRepository, application, analytics);
  }
}
