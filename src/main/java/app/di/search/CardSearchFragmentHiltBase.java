/*
 * Sets up dependency injection for a card search fragment. Both onAttach overloads first wrap the
 * host context once through initializeContextWrapper, then call injectIfNeeded. That method builds
 * the FragmentComponentManager lazily under componentLock, casts its component to
 * CardSearchFragmentInjector and injects this fragment as CardSearchFragment. After attach,
 * getContext returns the wrapper, and onGetLayoutInflater clones the inflater into a wrapped
 * context, so callers and inflated views reach the component rather than the plain host.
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

import com.ixrito.app.ui.feature.search.CardSearchFragment;

import app.ui.card.BaseCardFragment;
import app.ui.card.CardViewModel;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

public abstract class CardSearchFragmentHiltBase<P, T, VM extends CardViewModel> 
        extends BaseCardFragment<P, T, VM> implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;
    public boolean contextInitialized;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();    
    public boolean injectionDone = false;

    /**
     * Double-checked locking: the volatile read skips the lock once the field is set, and the
     * second null check inside the lock stops two racing threads from each creating a manager.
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
          // Computed once, together with the first wrapper, and read by getContext to decide
          // whether a missing host context yields null.
          contextInitialized = id.a_2.a(super.getContext());
        }
    }

    public void injectIfNeeded() {
        if (!injectionDone) {
            // The flag is set before injecting, so a second attach or a reentrant call never
            // injects twice, even if the first injection throws.
            injectionDone = true;
            ((CardSearchFragmentInjector) generatedComponent()).injectCardSearchFragment((CardSearchFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when detached and the flag is false; with the flag true the wrapper
        // already exists, and it keeps being returned after detach.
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
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because no wrapper exists yet; any later attach must come from
        // the activity found inside the existing wrapper.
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
