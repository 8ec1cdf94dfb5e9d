/*
 * Injects dependencies into a HomeToolbarFragment subclass. The first attach wraps the host
 * context with this fragment and asks a lazily built component manager for the component that
 * fills HomePopularFragment's fields. getContext and onGetLayoutInflater expose that wrapped
 * context, and default ViewModel creation goes through the same component. Each onAttach overload
 * repeats the wrap-then-inject steps, and the null check and injected flag make the repeats
 * harmless.
 */
package com.ixrito.app.ui.feature.home.popular;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixrito.app.base.HomeToolbarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HomePopularFragment<EVENT extends Enum<?>> extends HomeToolbarFragment<EVENT> implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * When false, getContext gives null for a detached fragment instead of the stored wrapper.
   */
  private boolean contextFixApplied;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so the component injects HomePopularFragment at most once per instance.
   */
  private boolean injected = false;

  /**
   * Does nothing once a wrapper exists, so the first attached context is the one this instance
   * keeps.
   */
  private void initInjectionContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Checks twice, the second time under the lock, so threads racing on the first call still end up
   * sharing one manager.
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

  protected void inject() {
    if (!injected) {
      injected = true;
      ((HomePopularFragment_GeneratedInjector) generatedComponent()).injectHomePopularFragment((HomePopularFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Null only when detached with the flag false. Otherwise the wrapper is returned, created on
    // demand.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initInjectionContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the super factory as its delegate.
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
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A repeated attach must name the activity held by the existing wrapper. Any other activity
    // fails here, since the wrapper is never replaced.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initInjectionContext();
    inject();
  }
}
