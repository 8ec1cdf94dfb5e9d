/*
 * Creates a PublicUserViewModel from a user repository, the application and analytics.
 */
package app.di.publicuser;

import app.user.repository.UserRepository;

import bindings.ViewModelBindingModule;

import com.ixrito.app.Application;
import com.ixrito.app.ui.feature.publicuser.PublicUserViewModel;
import com.ixrito.app.util.Analytics;

public final class PublicUserViewModelFactory implements ViewModelBindingModule {

    /**
     * Makes a fresh instance on every call and passes the arguments straight through.
     */
    public static PublicUserViewModel newInstance(UserRepository userRepository, Application app, Analytics a) {
        return new PublicUserViewModel(userRepository, app, a);
    }
}
