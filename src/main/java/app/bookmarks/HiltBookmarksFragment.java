/*
 * Base class that gives a card-list fragment dependency injection through a fragment component
 * built on first use. On attach, setupContext wraps the host context once, then injectIfNeeded
 * casts the generated component to the fragment component type and injects this instance as a
 * CardBookmarksFragment, only the first time. Afterwards getContext and onGetLayoutInflater hand
 * out the wrapped context, so lookups and inflated views reach the component. View models are
 * created through Hilt's fragment factory, and the component manager is shared by all calls once
 * created under a lock.
 */
package app.bookmarks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.ixrito.app.Application_HiltComponents$FragmentC;
import com.ixrito.app.ui.feature.home.profile.bookmarks.CardBookmarksFragment;
import com.ixrito.common.cardfragment.CardFragment;
import com.ixrito.common.cardfragment.CardViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBookmarksFragment<P, T, VM extends CardViewModel> extends CardFragment<P, T, VM> implements GeneratedComponentManager {
  /**
   * Wrapped host context, created once by setupContext and reused for the rest of the fragment's
   * life.
   */
  public ContextWrapper componentContext;

  /**
   * Read once in setupContext; while false, getContext returns null whenever the fragment has no
   * host context, even after the wrapper exists.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so that the double-checked lock in getComponentManager publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Both onAttach overloads call injectIfNeeded, and the framework's onAttach(Context) also calls
   * onAttach(Activity), so this flag keeps injection to one run.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager(
    ) {
    // The outer check avoids taking the lock once the manager exists; the inner check keeps two
    // racing threads from each creating one.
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
   * Creates the component manager. This can be overridden if customization of the component manager is
   * needed.
   */
  public FragmentComponentManager createComponentManager(
      ) {
    return new FragmentComponentManager(this);
  }

  public final void setupContext() {
    // The wrapper and the flag are fixed on the first call; later calls, including repeated
    // attaches, reuse them unchanged.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Set before the inject call, so the flag stays true even if injection throws.
      injected = true;
      ((Application_HiltComponents$FragmentC) generatedComponent()).injectCardBookmarksFragment(UnsafeCasts.<CardBookmarksFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // For example, after detach super.getContext() is null, and with the flag false the caller
    // gets null rather than the stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    setupContext();
    return componentContext;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // The superclass attach runs first so that super.getContext() is non-null when setupContext
    // wraps it.
    super.onAttach(context);
    setupContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper tied to this fragment, so views inflated from it see the
    // fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The first attach passes because no wrapper exists yet; a later attach to a different
    // activity fails here with IllegalStateException.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    setupContext();
    injectIfNeeded();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the superclass factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
