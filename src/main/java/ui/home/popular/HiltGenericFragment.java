package ui.home.popular;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.ui.card.BaseCardFragment;
import app.ui.card.CardViewModel;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base fragment that injects {@link PopularCardsFragment}.
 * @param <P> first type argument of {@link BaseCardFragment}
 * @param <T> second type argument of {@link BaseCardFragment}
 * @param <VM> fragment view model type
 */
public abstract class HiltGenericFragment<P, T, VM extends CardViewModel>
                        extends BaseCardFragment<P, T, VM> implements GeneratedComponentManager {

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
     * Double-checked locking. The volatile field lets the unlocked first check see a fully built
     * manager, and the second check inside the lock stops two threads from each creating one.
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
     * Reached at most once per fragment through getComponentManager, under its lock.
     */
    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    /**
     * Initializing fragment's context wrapper
     */
    public final void initializeComponentContext() {
        // The wrapper is created only once, and later attaches reuse it. That is why
        // onAttach(Activity) checks that the activity has not changed.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injecting fragment's dependencies
     */
    public void inject() {
        // The flag is set before injecting, so when both onAttach overloads call this, injection
        // runs only once. The component must implement PopularCardsFragmentInjector, or the cast
        // throws ClassCastException.
        if (!injected) {
            injected = true;
            ((PopularCardsFragmentInjector)generatedComponent())
                    .inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When the fragment is not attached, the base context is null, and this returns null
        // instead of a wrapper unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * Both onAttach overloads run the same steps. The guards in initializeComponentContext and
     * inject turn the second run into a no-op.
     */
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
        // The inflater is cloned around a Hilt wrapper, so views it inflates see this fragment's
        // component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A reused wrapper would still point at the first activity, so attaching to a different
        // one fails here.
        Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework default factory is handed to the Hilt factory rather than dropped.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
