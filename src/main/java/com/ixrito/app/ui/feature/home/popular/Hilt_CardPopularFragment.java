/*
 * Adds dependency injection to a CardFragment subclass. On attach it wraps the host context
 * together with this fragment, lazily builds a single component manager, and injects
 * CardPopularFragment's fields through that manager's component. getContext and the layout
 * inflater both hand out wrapped contexts, and the default ViewModel factory is routed through the
 * same component. Both onAttach overloads run the same sequence: super, then wrap, then inject.
 * Flags turn repeated calls into no-ops.
 */
package com.ixrito.app.ui.feature.home.popular;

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

public abstract class Hilt_CardPopularFragment<P, T, VM extends CardViewModel> extends CardFragment<P, T, VM> implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * Read from the library flag when the wrapper is first made. When false, getContext returns null
   * while the fragment has no host context.
   */
  private boolean contextFixApplied;

  /**
   * Set at most once through getComponentManager. It is volatile so a thread sees the fully built
   * manager without taking the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so repeated onAttach calls from either overload inject only
   * once.
   */
  private boolean injected = false;

  /**
   * Works only while no wrapper exists. Later calls keep the first wrapper and flag, even if the
   * host context has changed.
   */
  private void initInjectionContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CardPopularFragment_GeneratedInjector) generatedComponent()).injectCardPopularFragment((CardPopularFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Returns null only when the super context is null and the flag is false. Every other case
   * returns the stored wrapper, creating it first if needed.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initInjectionContext();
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
    initInjectionContext();
    inject();
  }

  /**
   * Clones the inflater into a context that wraps both the inflater and this fragment, so views
   * inflated from it can be traced back to this fragment.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // If a wrapper already exists, the new activity must be the one it wraps. A different activity
    // fails the check, because initInjectionContext never replaces the wrapper.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initInjectionContext();
    inject();
  }
}
