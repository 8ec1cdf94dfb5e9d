/*
 * Gives a home tabs fragment Hilt injection. A FragmentComponentManager built on first use
 * supplies the component, and attaching the fragment wraps its context and injects this instance
 * once through CardPopularFragmentInjector. getContext and the layout inflater hand out Hilt
 * context wrappers, so lookups from views and from the fragment reach the fragment component. View
 * models come from Hilt's factory layered over the superclass factory. In both onAttach overloads
 * the context wrapper is set up before inject runs.
 */
package ui.home.popular;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.ui.home.BaseHomeTabsFragment;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base fragment for {@link HomePopularTabsFragment} class
 */
public abstract class HiltBaseFragment
                        extends BaseHomeTabsFragment implements GeneratedComponentManager {

    /* lazily created Hilt component manager of this fragment */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /* standard synchronization request lock to prevent the same component manager to be created twice */
    public final Object componentManagerLock = new Object();
    /* event indication that indicates whether fragment's dependencies was injected */
    public boolean injected = false;
    /* reference to the context wrapper provided via Hilt for fragment's component access by Hilt generated framework */
    public ContextWrapper componentContext;
    /* whether the fragment's getContext fix is disabled */
    public boolean disableGetContextFix;

    /**
     * Double-checked locking: the volatile field lets the unlocked read skip the lock once the
     * manager exists, and the second check inside the lock stops two threads from both creating
     * one.
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    /**
     * Initializing fragment's context wrapper
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Reads super.getContext rather than this class's getContext, which would call back
            // into this method. The wrapper is built once, and later calls keep the one tied to
            // the first host.
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injecting fragment's dependencies
     */
    public void inject() {
        // The flag is set before injection, so repeated attach calls inject at most once.
        if (!injected) {
            injected = true;
            ((CardPopularFragmentInjector)generatedComponent())
                    .inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attachment the host context is null and null is returned, unless the flag read in
        // initializeComponentContext is set, in which case the stored wrapper is used.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a copy of the inflater whose context wraps it for this fragment, so
        // those views can reach the fragment component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is allowed only to the same activity the stored wrapper was built on.
        // Any other activity fails the state check.
        Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View model requests go through Hilt's fragment factory, which receives the superclass
        // factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
