package com.ixrito.app.ui.feature.publicuser;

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

/**
 * EVENT passes through to BaseFragment unchanged; injectMembers casts this to PublicUserFragment.
 */
public abstract class Hilt_PublicUserFragment<EVENT extends Enum<?>> extends BaseFragment<EVENT> implements GeneratedComponentManager {
  /** Whether the wrapped context is returned even when the base context is null. */
  private boolean contextFixApplied;
  /** Wrapped context handed out by getContext(). */
  private ContextWrapper contextWrapper;
  /** Lazily created component manager. */
  private volatile FragmentComponentManager componentManager;
  /** Boolean to ensure that injection only occurs if we have not injected previously. */
  private boolean injected;
  /** A lock to ensure componentManager is defined once. */
  private final Object componentManagerLock = new Object();

  /**
   * Constructs the Fragment.
   */
  public Hilt_PublicUserFragment() {
    super();
    injected = false;
  }

  /**
   * Initializes the contextWrapper lazily.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Set only when the first wrapper is built; before that, getContext() returns null whenever
      // the base context is null.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Get the generated FragmentComponentManager,
   * which will provide components and module that handle field injection.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: volatile publishes the single instance, and the outer check skips
    // the lock once it is set.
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
   * Injects Fragment by retrieving the Fragment component through component hierarchy.
   */
  protected void injectMembers() {
    if (!injected) {
      // Set before injecting, so the second onAttach overload skips injection; a failed inject is
      // not retried.
      injected = true;
      ((PublicUserFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Return the wrapped contextWrapper if the context is not null
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    // The flag turns true only together with the wrapper, so this path never wraps a null base
    // context.
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is kept as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Inject this Fragment when Fragment's onAttach(Context) being called.
   */
  @Override
  public void onAttach(Context context) {
    // If super dispatches to onAttach(Activity), that override injects first and these two calls
    // do nothing.
    super.onAttach(context);
    initContext();
    injectMembers();
  }

  /**
   * Clones the LayoutInflater in this Fragment's context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Inject this Fragment when Fragment's onAttach(Activity) being called.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // The wrapper is never cleared, so reattaching this instance to another activity fails here.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectMembers();
  }
}
