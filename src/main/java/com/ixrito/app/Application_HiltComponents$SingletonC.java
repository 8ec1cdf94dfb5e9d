package com.ixrito.app;

import com.ixrito.app.ads.mediation.hilt.InterstitialIntervalManagerEntryPoint;
import com.ixrito.app.ads.mediation.hilt.MaxAppOpenManagerEntryPoint;
import com.ixrito.app.base.BaseActivity;
import com.ixrito.app.hilt.EntryPointCommentDataSourceRepository;
import com.ixrito.app.net.auth.AuthorizationIntercept;
import com.ixrito.app.receiver.FCMListenerService;
import com.ixrito.app.receiver.SlicesProvider;
import com.ixrito.common.rating.RatingSnackbar;
import com.ixrito.common.xad.XAdSnackBar;
import com.ixrito.core.data.network.ErrorIntercept;

import app.settings.ApplicationInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Singleton component: injects the Application, serves the application-level entry points and
 * builds activity-retained components.
 */
public abstract class Application_HiltComponents$SingletonC implements ApplicationInjector, BaseActivity.ComponentProvider, AuthorizationIntercept.AuthorizationInterceptEntryPoint, ErrorIntercept.ErrorInterceptEntryPoint, EntryPointCommentDataSourceRepository, FCMListenerService.FCMListenerServiceEntryPoint, SlicesProvider.SlicesProviderEntryPoint, InterstitialIntervalManagerEntryPoint, MaxAppOpenManagerEntryPoint, RatingSnackbar.RatingSnackbarEntryPoint, XAdSnackBar.XAdSnackbarEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
}
