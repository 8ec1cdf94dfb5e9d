/*
 * Abstract component type that gathers, as interfaces, the entry points through which the
 * application, activities, receivers, services, providers and other classes reach injected
 * objects. It also includes Hilt's hooks for the fragment context flag and for building
 * activity-retained components. It declares no members of its own, so a concrete subclass must
 * implement every method of these interfaces.
 */
package app.settings;

import com.ixrito.app.base.BaseActivity;
import com.ixrito.app.receiver.FCMListenerService;
import com.ixrito.app.receiver.ShareReceiver;
import com.ixrito.app.receiver.SlicesProvider;
import com.ixrito.app.ui.feature.homeactivity.HomeActivity;

import app.deps.DependencyAccess;
import app.di.provider.CommentRepositoryProvider;
import app.entrypoint.ComponentEntryPoint;
import app.tracking.AnalyticsAccess;

import tagedit.TagEditEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityEntryPoint implements ApplicationInjector, BaseActivity.ComponentProvider, CommentRepositoryProvider, FCMListenerService.FCMListenerServiceEntryPoint, ShareReceiver.ShareReceiverEntryPoint, SlicesProvider.SlicesProviderEntryPoint, TagEditEntryPoint, HomeActivity.HomeActivityEntryPoint, DependencyAccess.Dependencies, AnalyticsAccess.AnalyticsProvider, ComponentEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
