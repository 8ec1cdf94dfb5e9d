/*
 * Defines the application-wide Hilt component as an abstract type. Each implemented interface adds
 * the accessors of one entry point, so code that holds only the component can cast it to, say,
 * InterstitialIntervalManagerEntryPoint and call interstitialIntervalManager(). A concrete
 * subclass has to supply every such accessor along with the two declared here. The class declares
 * no fields, so it keeps no state of its own. The activity-retained builder entry point is the
 * path from here to the narrower components.
 */
package com.ixrito.app;

import com.ixrito.app.ads.mediation.Mediation;
import com.ixrito.app.ads.mediation.hilt.InterstitialIntervalManagerEntryPoint;
import com.ixrito.app.ads.mediation.hilt.MaxAppOpenManagerEntryPoint;
import com.ixrito.app.base.BaseActivity;
import com.ixrito.app.hilt.EntryPointCommentDataSourceRepository;
import com.ixrito.app.net.auth.AuthorizationIntercept;
import com.ixrito.app.receiver.FCMListenerService;
import com.ixrito.app.receiver.ShareReceiver;
import com.ixrito.app.receiver.SlicesProvider;
import com.ixrito.app.ui.feature.admin.tag.TagInjection;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityEntryPoint;
import com.ixrito.common.rating.RatingSnackbar;
import com.ixrito.common.xad.XAdSnackBar;
import com.ixrito.core.data.network.ErrorIntercept;
import com.ixrito.core.data.repository.rating.RatingRepository;

import app.settings.ApplicationInjector;

import tagedit.TagEditComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Singleton component: injects the Application, serves the application-level entry points and
 * builds activity-retained components. The abstract methods are bindings the component serves
 * that no entry point declares.
 */
public abstract class Application_HiltComponents$SingletonC implements ApplicationInjector, BaseActivity.ComponentProvider, AuthorizationIntercept.AuthorizationInterceptEntryPoint, ErrorIntercept.ErrorInterceptEntryPoint, EntryPointCommentDataSourceRepository, FCMListenerService.FCMListenerServiceEntryPoint, SlicesProvider.SlicesProviderEntryPoint, InterstitialIntervalManagerEntryPoint, MaxAppOpenManagerEntryPoint, RatingSnackbar.RatingSnackbarEntryPoint, XAdSnackBar.XAdSnackbarEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HomeActivityEntryPoint, TagInjection, TagEditComponent, ShareReceiver.ShareReceiverEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {

    /**
     * Callers reach this through the component type itself rather than through one of the
     * entry-point interfaces listed above.
     */
    public abstract RatingRepository ratingRepository();

    public abstract Mediation mediation();
}
