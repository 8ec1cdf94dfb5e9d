/*
 * Builds a CardPublicUserContentViewModel from its four dependencies through a static call.
 */
package app.di.publicuser;

import app.launch.AsyncInitializer;

import bindings.ViewModelBindingModule;

import com.ixrito.app.Application;
import com.ixrito.app.net.source.DataSourceRepository;
import com.ixrito.app.ui.feature.publicuser.CardPublicUserContentViewModel;
import com.ixrito.app.util.Analytics;

public final class CardPublicUserContentViewModelFactory implements ViewModelBindingModule {

    /**
     * Each call returns a new view model, passing the arguments to the constructor in the order
     * received and caching nothing.
     */
    public static CardPublicUserContentViewModel newInstance(AsyncInitializer asyncInitializer, DataSourceRepository repository, Application app, Analytics a) {
        return new CardPublicUserContentViewModel(asyncInitializer, repository, app, a);
    }
}
