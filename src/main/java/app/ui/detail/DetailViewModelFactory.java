/*
 * Builds a DetailViewModel by passing its eleven dependencies straight to the constructor. Nothing
 * is cached, so each call returns a new instance.
 */
package app.ui.detail;

import com.ixrito.app.Application;
import com.ixrito.app.net.source.CommentDataSourceRepository;
import com.ixrito.app.net.source.DataSourceRepository;
import com.ixrito.app.ui.feature.detail.DetailViewModel;
import com.ixrito.app.util.Analytics;

import app.ads2.Mediation2;
import binding.ViewModelBindingModule;
import app.cache2.CacheDataSourceProvider;
import coroutine.AppCoroutineScope;
import app.dialog.DialogStack;
import app.launch.AsyncInitializer;
import app.user.UploadBodyFactory;
import app.useractions.UserActions;

public final class DetailViewModelFactory implements ViewModelBindingModule {
    public static DetailViewModel create(Mediation2 mediation, UserActions userActions, CommentDataSourceRepository remote, DataSourceRepository local, AsyncInitializer data, CacheDataSourceProvider caching, DialogStack navigation, AppCoroutineScope scope, UploadBodyFactory uploadBodyFactory, Application application, Analytics analytics) {
        // Arguments follow the constructor's order, so any change to the DetailViewModel
        // constructor needs the same change to this call and to the parameter list.
        return new DetailViewModel(mediation,userActions,remote,local,data,caching,navigation,scope,uploadBodyFactory,application,analytics);
    }
}
