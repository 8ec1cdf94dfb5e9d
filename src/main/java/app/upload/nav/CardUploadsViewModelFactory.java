/*
 * Builds a CardUploadsViewModel by passing its four dependencies straight to the constructor. Each
 * call returns a new instance, so any reuse or caching has to happen in the caller.
 */
package app.upload.nav;

import binding.ViewModelBindingModule;

import com.ixrito.app.Application;
import com.ixrito.app.net.source.DataSourceRepository;
import com.ixrito.app.ui.feature.upload.CardUploadsViewModel;
import com.ixrito.app.util.Analytics;

import app.launch.AsyncInitializer;

public final class CardUploadsViewModelFactory implements ViewModelBindingModule {
  public static CardUploadsViewModel create(AsyncInitializer asyncInitializer,
      DataSourceRepository dataSourceRepository, Application application, Analytics analytics) {
    return new CardUploadsViewModel(asyncInitializer, dataSourceRepository, application, analytics);
  }
}
