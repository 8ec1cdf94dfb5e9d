/*
 * Static factory that builds a HomeViewModel from its four dependencies, passed to the constructor
 * in the same order, with no checks or caching.
 */
package app.home;

import com.ixrito.app.Application;
import com.ixrito.app.ui.feature.home.HomeViewModel;
import com.ixrito.app.util.Analytics;

import app.ads2.Mediation2;

import home.HomeRepository;

public final class HomeViewModelFactory implements xe.a_2 {

    public static HomeViewModel newInstance(Mediation2 mediation, HomeRepository homeRepository, Application application, Analytics analytics) {
        return new HomeViewModel(mediation, homeRepository, application, analytics);
    }
}
