/*
 * Gives the fragment a lazily built component manager, a context and a layout inflater wrapped for
 * that component, and one-time field injection on attach. initComponentManager must run before
 * componentContext is read, so getContext and both onAttach overloads call it first, and the first
 * wrapper is kept. Injection goes through generatedComponent, which creates the manager on first
 * use, cast to FragmentInjector. ViewModels get the default factory wrapped for the component.
 */
package app.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.ixrito.app.ui.feature.detail.DetailFragment;

import app.base.BaseFragment;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base fragment that wraps its context in a component context and injects the detail fragment on attach.
 * @param <EVENT>
 */
public abstract class HiltBaseFragment<EVENT extends Enum<?>> extends BaseFragment<EVENT> implements GeneratedComponentManager {
    /**
     * Created once from the host context and reused afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Holds the result of isFragmentGetContextFixDisabled; while it is false, getContext returns
     * null whenever the fragment has no host context.
     */
    public boolean contextFixEnabled;
    /**
     * Keeps injection to a single run even if both onAttach overloads are called.
     */
    public boolean injected = false;
    /**
     * The volatile field and componentLock give double-checked lazy creation: the unlocked read
     * skips the lock once the manager is set, and the check inside the lock stops two threads from
     * each creating one.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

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
    public final void initComponentManager() {
            // Only the first call creates the wrapper, so later calls keep the context from the
            // first attach.
            if (componentContext == null) {
                componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
                contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            }
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a nested call during injection does not inject
            // again.
            injected = true;
            ((FragmentInjector) generatedComponent())
                    .injectDetailFragment((DetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no host context and the flag false, this returns null instead of a wrapper;
        // otherwise the wrapper is created on demand.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initComponentManager();
        return componentContext;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Passes on the first attach because wrapper is null, and fails if a wrapper already
        // exists for a different activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a component wrapper makes views inflated by this fragment see the component
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Overridable factory that getComponentManager calls inside its lock.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with the fragment factory so component-provided ViewModels can
        // be created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
