/*
 * Builds an UploadViewModel by passing the user helper, upload repository, application and
 * analytics straight to its constructor, in that order, with no checks or caching.
 */
package com.ixrito.app.ui.feature.upload;

import com.ixrito.app.Application;
import com.ixrito.app.util.Analytics;
import com.ixrito.app.util.UserUtil;
import com.ixrito.core.data.repository.upload.UploadRepository;

import dagger.internal.Provider;

public abstract class UploadViewModel_Factory implements Provider {
  public static UploadViewModel newInstance(UserUtil userUtil,
      UploadRepository uploadRepository, Application application, Analytics analytics) {
    return new UploadViewModel(userUtil, uploadRepository, application, analytics);
  }
}
