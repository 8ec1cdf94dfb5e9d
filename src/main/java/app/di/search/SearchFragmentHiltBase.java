/*
 * Adds Hilt injection to a search fragment on top of BaseFragment. Attaching through either
 * onAttach wraps the host context once, then injects the fragment as SearchFragment through the
 * SearchFragmentInjector cast from the lazily built component. Component creation is guarded by
 * componentLock, so concurrent first calls share one FragmentComponentManager. getContext and
 * onGetLayoutInflater return wrapped contexts, so code and views inside the fragment resolve
 * through its component.
 */
package app.di.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.ixrito.app.ui.feature.search.SearchFragment;

import app.base.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

public abstract class SearchFragmentHiltBase<EVENT extends Enum<?>> 
        extends BaseFragment<EVENT> implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;
    public boolean contextInitialized;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();    
    public boolean injectionDone = false;

    /**
     * The volatile field plus a second null check under the lock gives exactly one manager; once
     * it is set, calls return without locking.
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
          synchronized (componentLock) {
            if (componentManager == null) {
              componentManager = createComponentManager();
            }
          }
        }
        return componentManager;
    }

    public final void initializeContextWrapper() {
        if (contextWrapper == null) {
          contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
          // Captured only when the wrapper is first created, never refreshed by later attaches.
          contextInitialized = id.a_2.a(super.getContext());
        }
    }

    public void injectIfNeeded() {
        // injectionDone flips before the cast and inject call, so repeat attaches do nothing and a
        // failed injection is not retried.
        if (!injectionDone) {
            injectionDone = true;
            ((SearchFragmentInjector) generatedComponent()).injectSearchFragment((SearchFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment gets null unless the flag was set at first wrap; in that case it
        // keeps receiving the original wrapper.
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
        // The clone wraps the inflater's own context, so inflated views can reach the fragment's
        // component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is never replaced, so reattaching must target the same activity; a different
        // one fails this check with the message below.
        Preconditions.checkState(
            contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        injectIfNeeded();
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ld.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

}
