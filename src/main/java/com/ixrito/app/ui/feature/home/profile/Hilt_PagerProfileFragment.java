/*
 * Supplies dependency injection for a HomeTabsFragment subclass. The first attach wraps the host
 * context with this fragment; the lazily created component manager then yields the component that
 * injects PagerProfileFragment's fields once. That wrapper serves getContext and the cloned layout
 * inflater, while ViewModel creation goes through the component. Each onAttach overload calls
 * super first, then builds the wrapper, then injects. Flags stop the second overload from
 * repeating work.
 */
package com.ixrito.app.ui.feature.home.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixrito.common.tabsfragment.HomeTabsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PagerProfileFragment extends HomeTabsFragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * Controls whether getContext returns null when super has no context.
   */
  private boolean contextFixApplied;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Raised on the first inject, so later attach callbacks skip injection.
   */
  private boolean injected = false;

  private void initInjectionContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Both null checks are needed: the outer one skips the lock once the manager exists, and the
   * inner one stops a racing thread from building a second manager.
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
   * Runs the injector from the component once for this fragment, viewed as PagerProfileFragment.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PagerProfileFragment_GeneratedInjector) generatedComponent()).injectPagerProfileFragment((PagerProfileFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // For example, after detaching with the flag false this returns null; with the flag true it
    // returns the earlier wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initInjectionContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Super's factory becomes the fallback inside the factory Hilt builds for this fragment.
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
    // Inflated views get a context wrapping the inflater and this fragment.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A repeated attach with a different activity than the stored wrapper's fails here.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initInjectionContext();
    inject();
  }
}
