/*
 * Adds Hilt injection to a CardFragment subclass whose view model type is bound to CardViewModel.
 * Attaching wraps the host context in a Hilt component context, then hands the fragment once to
 * the CardNewFragment_GeneratedInjector obtained from a FragmentComponentManager built on first
 * use. getContext returns the wrapper, the cloned layout inflater carries one, and the view model
 * factory is Hilt's, delegating to the superclass factory.
 */
package com.ixrito.app.ui.feature.home.homenew;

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

public abstract class Hilt_CardNewFragment<P, T, VM extends CardViewModel>
        extends CardFragment<P, T, VM>
        implements GeneratedComponentManager {
    /**
     * Built once by initializeContext and kept; onAttach(Activity) compares its activity with each
     * newly attaching one.
     */
    private ContextWrapper componentContext;
    private boolean contextFixEnabled;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector call, so a second inject from the other onAttach overload does
     * nothing.
     */
    private boolean injected = false;

    /**
     * Reads super.getContext() rather than getContext(), since the override calls back into this
     * method.
     */
    private void initializeContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        Object lock;
        // The unlocked check avoids locking once setup is done; the second check, under the lock,
        // lets only one thread call createComponentManager.
        if (this.componentManager == null) {
            lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((CardNewFragment_GeneratedInjector) this.generatedComponent()).inject(
                    UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public Context getContext() {
        // With no host and a false flag, as before any attach, this returns null; otherwise the
        // wrapper is built or reused.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        this.initializeContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate that Hilt's factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        // initializeContext needs super.getContext(), which super.onAttach has just set; inject
        // then uses the component.
        super.onAttach(context);
        this.initializeContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater onto a component wrapper lets views inflated here reach the same
        // Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = false;
        // Passes when nothing has been wrapped yet or the wrapper resolves to this activity; a
        // kept fragment reattached to another activity fails checkState.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
        this.inject();
    }
}
