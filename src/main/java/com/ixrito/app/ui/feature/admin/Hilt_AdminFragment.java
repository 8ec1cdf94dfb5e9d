/*
 * Base for AdminFragment that connects it to Hilt. On attach, it wraps the host context in a
 * component context and then injects the fragment's dependencies, once per instance. A
 * FragmentComponentManager, created lazily under double-checked locking, supplies the component
 * that injectOnce casts to AdminFragment_GeneratedInjector. getContext and the layout inflater
 * hand out wrapped contexts, and the default ViewModel factory is routed through Hilt. Both
 * onAttach overloads keep the same order: first the superclass call, then the context setup, then
 * injection.
 */
package com.ixrito.app.ui.feature.admin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixrito.app.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AdminFragment<EVENT extends Enum<?>> extends BaseFragment<EVENT> implements GeneratedComponentManager {
    /**
     * Built on the first initComponentContext call that has a non-null base context, then reused.
     */
    private ContextWrapper componentContext;

    /**
     * Computed alongside the wrapper. When true, getContext keeps returning the wrapper even after
     * the base context has become null.
     */
    private boolean hasContextFix;

    /**
     * volatile so that the unlocked null check in getComponentManager sees a fully published
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();


    /**
     * Set before inject runs, so a later onAttach never injects a second time, even if the first
     * inject threw.
     */
    private boolean injected = false;

    private void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the first caller to find the manager null creates it under the
        // lock, and later callers skip the lock.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook that getComponentManager calls at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        // Runs on every onAttach but injects only the first time. The cast needs the component to
        // implement AdminFragment_GeneratedInjector and this object to be an AdminFragment.
        if (!this.injected) {
            this.injected = true;
            ((AdminFragment_GeneratedInjector)generatedComponent()).inject((AdminFragment)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no base context (before attach, or after it is gone when hasContextFix is false),
        // null is returned rather than a wrapper around null.
        if (super.getContext() == null && !this.hasContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's fragment factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach must run first so that super.getContext() is non-null when the wrapper is
        // built. Injection follows the context setup.
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a component-aware wrapper, so views inflated through it get
        // that context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // If a wrapper already exists, its Activity must be the one now attaching; otherwise
        // checkState throws IllegalStateException.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }
}
