/*
 * Gives a web fragment its Hilt injection. On either onAttach, the host context is wrapped by
 * FragmentComponentManager and the fragment is injected once through the component's
 * WebFragmentInjector. The component manager itself is built lazily, at most once, under
 * componentLock. getContext, onGetLayoutInflater and the view model factory each return a
 * Hilt-aware version of what the base class would give, so code and views inside the fragment
 * resolve through the fragment component.
 */
package app.di.web;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.ixrito.app.ui.feature.admin.web.WebFragment;

import app.base.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

public abstract class WebFragmentHiltBase<EVENT extends Enum<?>> 
        extends BaseFragment<EVENT> implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;
    public boolean contextInitialized;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();    
    public boolean injectionDone = false;

    /**
     * The volatile field plus a locked second null check keeps a single manager when threads race;
     * later calls return without locking.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
          synchronized (componentLock) {
            if (componentManager == null) {
              componentManager = createComponentManager();
            }
          }
        }
        return componentManager;
    }

    /**
     * Wraps at most once, and later attaches reuse the first wrapper. contextInitialized keeps
     * FragmentGetContextFix's result for that first base context.
     */
    public final void initializeContextWrapper() {
        if (contextWrapper == null) {
          contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
          contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectIfNeeded() {
        // injectionDone flips before the cast and inject call, so repeated attaches skip injection
        // and a failed injection is not retried.
        if (!injectionDone) {
            injectionDone = true;
            ((WebFragmentInjector) generatedComponent()).injectWebFragment((WebFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // When FragmentGetContextFix is disabled the flag is true, so a detached fragment still
        // gets the first wrapper; otherwise a detached fragment returns null, like a plain
        // Fragment.
        if (super.getContext() == null && !contextInitialized) {
          return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper built around the inflater's context, which lets them reach
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects reattaching to an activity other than the one behind the existing wrapper, since
        // that wrapper is never replaced.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        injectIfNeeded();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is layered over the superclass default factory, which it
        // receives as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
