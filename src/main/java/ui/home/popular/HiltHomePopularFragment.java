/*
 * Adds Hilt injection to a home fragment that is generic over an enum EVENT type. The fragment
 * component comes from a FragmentComponentManager made on first request. Attachment builds a Hilt
 * context wrapper from the host context and then injects the fragment a single time by casting the
 * component to HomePopularFragmentInjector. That wrapper is what getContext returns and what the
 * inflater is cloned with. View models are resolved through Hilt's default factory around the
 * superclass one.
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

import app.base.BaseHomeFragment;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base fragment for {@link com.ixrito.app.ui.feature.home.popular.HomePopularFragment} class
 */
public abstract class HiltHomePopularFragment<EVENT extends Enum<?>>
                        extends  BaseHomeFragment<EVENT> implements GeneratedComponentManager {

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
     * The fast path needs no lock once the field is set. The volatile write makes the finished
     * manager visible to other threads, and the re-check under componentManagerLock keeps creation
     * to a single instance.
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

    /**
     * Overridable hook that the lazy getter calls at most once per fragment.
     */
    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    /**
     * Initializing fragment's context wrapper
     */
    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and records the flag. super.getContext is used so
        // this does not recurse through the overriding getContext.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injecting fragment's dependencies
     */
    public void inject() {
        if (!injected) {
            // Marking injected first means a second onAttach skips injection.
            injected = true;
            ((HomePopularFragmentInjector)generatedComponent())
                    .inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the flag clear, null is returned without creating a wrapper.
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
        // Returns a clone of the superclass inflater whose context is a Hilt wrapper for this
        // fragment.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity than the one found from the stored wrapper fails
        // here with the given message. A first attach, with no wrapper yet, always passes.
        Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View model requests go through Hilt's fragment factory, which is given the superclass
        // factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
