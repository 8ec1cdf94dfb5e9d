/*
 * Adds Hilt dependency injection to BaseFragment subclasses that are PublicUserFragment: attaching
 * wraps the host context and injects the fragment once. Each onAttach overload calls
 * ensureContextWrapper and then injectIfNeeded. injectIfNeeded asks the lazily built
 * FragmentComponentManager for the component and injects through PublicUserFragmentComponent.
 * getContext and onGetLayoutInflater both hand out the wrapped context, so lookups and inflated
 * views are tied to this fragment. getDefaultViewModelProviderFactory passes the superclass
 * factory to DefaultViewModelFactories.
 */
package app.di.publicuser;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import com.ixrito.app.ui.feature.publicuser.PublicUserFragment;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltPublicUserFragment<EVENT extends Enum<?>>
        extends BaseFragment<EVENT>
        implements GeneratedComponentManager {

    /**
     * Created on the first attach and kept afterwards; getContext and the activity check in
     * onAttach(Activity) both read it.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContext;
    /**
     * Volatile so that threads reading outside the lock see a manager that another thread has
     * fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Checks once without the lock for speed and again inside it, so at most one manager is ever
     * created even under concurrent first calls.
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

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Captured only alongside the first wrapper, so later calls never re-read the flag.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Once the fragment is detached, this returns null unless the fix is disabled, in which
        // case the wrapper from the earlier attach is still returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Calls super first because the wrapper is built from super.getContext(), which is set
        // there.
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The check fails when a wrapper from a previous attach points at a different activity,
        // which is what re-attaching a retained fragment would produce.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public void injectIfNeeded() {
        if (!injected) {
            // Marked before the inject call so that re-entry skips it and an injection that throws
            // is not attempted again.
            injected = true;
            ((PublicUserFragmentComponent) generatedComponent()).inject((PublicUserFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
