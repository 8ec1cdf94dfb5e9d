/*
 * Base dialog that fills a Dialog's fields from the Hilt component the first time it is attached,
 * and routes its context, layout inflater and view-model factory through that component. Attach
 * builds one ContextWrapper around the host context and then injects; the component manager behind
 * both is made on first demand and kept.
 */
package com.ixrito.app.ui.feature.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixrito.app.base.BaseDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A fragment that is able to inject its members.
 *
 * <p>{@link javax.inject.Inject}-annotated fields are injected the first time the fragment is
 * attached.
 */
public abstract class Hilt_Dialog extends BaseDialog implements GeneratedComponentManager {
  // Generated component holder state.
  private ContextWrapper contextWrapper;

  /**
   * Set alongside the wrapper; when true, getContext returns the wrapper even while the superclass
   * context is null.
   */
  private boolean contextFixed;

  private volatile FragmentComponentManager componentManager;

  /**
   * A private monitor for creating the component manager, so no outside code can hold it and stall
   * creation.
   */
  private final Object lock = new Object();

  // Should we inject in onAttach? Super call is performed in more than one onAttach, so boolean is
  // used to prevent possible double injection.
  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
   public Context getContext() {
    // Returns null while detached unless the fix is disabled; otherwise the same wrapper instance
    // comes back on each call.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models with Hilt bindings come from the returned factory; other view models fall back
    // to the superclass factory passed in.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
   public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns the component manager, creating it on first use.
   */
   public final FragmentComponentManager getComponentManager() {
    // Double-checked: the first test avoids locking once the manager is set, and the second, under
    // the lock, stops two threads that both saw null from making two managers.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager; subclasses may override this.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this clone see a context wrapper bound to this dialog rather than only
    // the activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The component must implement Dialog_GeneratedInjector or the cast throws, and this object
      // must be a Dialog for the unchecked cast to hold.
      injected = true;
      ((Dialog_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initContextWrapper so the check compares against the wrapper from an earlier
    // attach, not one made now.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectIfNeeded();
  }
}
