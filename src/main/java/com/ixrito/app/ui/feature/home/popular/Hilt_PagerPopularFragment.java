/*
 * Gives a HomeTabsFragment subclass dependency injection. Attaching wraps the host context with
 * this fragment, creates the component manager on first need, and injects PagerPopularFragment's
 * fields once through that manager's component. After that, context lookups, layout inflation and
 * default ViewModel creation all pass through the wrapper or the component. Both onAttach
 * overloads follow the same order: super, then wrap, then inject.
 */
package com.ixrito.app.ui.feature.home.popular;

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

public abstract class Hilt_PagerPopularFragment extends HomeTabsFragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * Decides whether getContext reports a missing host context by returning null.
   */
  private boolean contextFixApplied;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Once true, further calls to inject do nothing.
   */
  private boolean injected = false;

  private void initInjectionContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Lazy creation guarded by the lock. The second null check stops two racing callers from each
   * building a manager.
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
   * The flag is raised before injecting, so an attach that re-enters during injection does not
   * inject a second time.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PagerPopularFragment_GeneratedInjector) generatedComponent()).injectPagerPopularFragment((PagerPopularFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: detached with the flag false gives null; detached with the flag true still returns
    // the stored wrapper.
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

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated here receive a context that wraps both the inflater and this fragment.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Fails when an earlier attach stored a wrapper for a different activity.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initInjectionContext();
    inject();
  }
}
