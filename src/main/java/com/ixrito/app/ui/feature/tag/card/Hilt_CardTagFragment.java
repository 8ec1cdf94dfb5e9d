/*
 * Adds dependency injection to a CardFragment subclass, keeping its P, T and VM type parameters.
 * Attaching wraps the host context, creates one FragmentComponentManager on first use, and injects
 * through CardTagFragment_GeneratedInjector once. Wrapped contexts from getContext and
 * onGetLayoutInflater let lookups and inflated views use the fragment's component. ViewModels come
 * through Hilt's default fragment factory. The wrapper is cached on first build, and both onAttach
 * overloads build it before injecting.
 */
package com.ixrito.app.ui.feature.tag.card;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixrito.common.cardfragment.CardFragment;
import com.ixrito.common.cardfragment.CardViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CardTagFragment<P, T, VM extends CardViewModel> extends CardFragment<P, T, VM> implements GeneratedComponentManager {
    /**
     * Holds the result of isFragmentGetContextFixDisabled, taken once with the wrapper; getContext
     * reads it only when the host context is null.
     */
    private boolean contextFixEnabled;
    /**
     * Flipped before injection, so whichever onAttach overload runs second does not inject again.
     */
    private boolean injected = false;
    private ContextWrapper componentContext;
    /**
     * Volatile, so the locked double check in getComponentManager never exposes a half-built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Only the first call wraps the host context; the wrapper is then kept for later calls.
     */
    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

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
     * Creates a new component manager instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Only the first call injects; the cast to CardTagFragment depends on that being the runtime
     * subclass.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((CardTagFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // When there is no host context and the flag is false, this returns null; otherwise it
        // returns the cached wrapper, created on demand.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper, so views it inflates resolve dependencies
        // through this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        // Throws if a cached wrapper belongs to a different activity than the one now attaching.
        Preconditions.checkState(
                wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContext();
        inject();
    }
}
