/*
 * Wires dependency injection into a BaseFragment subclass. When the fragment attaches, it wraps
 * the host context with this fragment, lazily creates one component manager, and uses that
 * manager's component to inject HomeProfileFragment's fields a single time. The wrapped context is
 * what getContext returns and what the layout inflater is cloned into, and the default ViewModel
 * factory is handed to the same component. Both onAttach overloads run super, wrap and inject in
 * that order.
 */
package com.ixrito.app.ui.feature.home.profile;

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

public abstract class Hilt_HomeProfileFragment<EVENT extends Enum<?>> extends BaseFragment<EVENT> implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * If false, a fragment without a host context gets null from getContext.
   */
  private boolean contextFixApplied;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures HomeProfileFragment is injected no more than once, however many attach callbacks
   * arrive.
   */
  private boolean injected = false;

  private void initInjectionContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Built lazily with double-checked locking. The volatile field plus the lock yield exactly one
   * manager even under concurrent first calls.
   */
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

  /**
   * Casts this fragment to HomeProfileFragment and hands it to the injector obtained from the
   * component.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((HomeProfileFragment_GeneratedInjector) generatedComponent()).injectHomeProfileFragment((HomeProfileFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // The wrapper is returned whenever a host context exists or the flag is true. Only the
    // detached, flag-false case yields null.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initInjectionContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the super factory so ViewModel creation can go through this fragment's component.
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

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The clone's context wraps the original inflater and this fragment, so views inflated here
    // can reach the fragment.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // An existing wrapper must belong to the activity now attaching. Otherwise the check fails
    // rather than keep a wrapper for the wrong activity.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initInjectionContext();
    inject();
  }
}
