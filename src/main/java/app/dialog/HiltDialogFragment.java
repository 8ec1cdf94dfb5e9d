/*
 * Base dialog fragment that gets its dependencies from Hilt when attached. On attach it lazily
 * wraps the host context and performs a one-time member injection through a component that is
 * created on first use under a lock. getContext and the layout inflater both expose Hilt-wrapped
 * contexts, and view models get Hilt's default factory.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.base.AnalyticsDialogFragment;

import com.ixrito.app.ui.feature.dialog.Dialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltDialogFragment extends AnalyticsDialogFragment implements GeneratedComponentManager {
    /**
     * Lock used to guard the caching logic.
     */
    public final Object componentLock = new Object();

    /**
     * Generated component used to member inject the instance. Don't access this directly, use {@link #componentManager()}
     * instead.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * ContextWrapper to be used as the parent context.
     */
    public ContextWrapper contextWrapper;

    /**
     * Read from the host context in initializeContext. When true, getContext keeps returning the
     * cached wrapper after the host context is gone.
     */
    public boolean disableGetContextFix;

    /**
     * Makes sure that when both onAttach overloads run for one attach, injection still happens
     * only once.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Before attach, or after detach with the fix enabled, this reports no context instead of
        // a stale wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
        return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Creates a new {@link FragmentComponentManager}. Override this method to return a custom component manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        // The volatile read skips locking once the manager is set. The second check inside the
        // lock stops two threads from each creating a manager.
        if (componentManager == null) {
        synchronized (componentLock) {
            if (componentManager == null) {
            componentManager = createComponentManager();
            }
        }
        }
        return componentManager;
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
        contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectOnce() {
        if (!injected) {
        // Set before injecting, so a failed injection is not attempted again.
        injected = true;
        DialogInjector injector = ((DialogInjector) generatedComponent());
        Dialog fragment = (Dialog) UnsafeCasts.unsafeCast(this);
        injector.injectDialog(fragment);
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a Hilt context wrapper, so views inflated here can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a later attach brings a different activity from the one the cached wrapper
        // was built for.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectOnce();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
