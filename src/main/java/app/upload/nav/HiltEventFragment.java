/*
 * Fragment base that builds a Hilt component for itself once, wraps its context so lookups resolve
 * through that component, and injects the UploadFragment subclass on attach. getComponentManager
 * lazily creates the FragmentComponentManager with double-checked locking. Both onAttach overloads
 * call ensureContextWrapper and then injectIfNecessary, which casts the generated component to
 * UploadFragmentInjector and runs inject. getContext, onGetLayoutInflater and the default
 * ViewModel factory all go through the same manager.
 */
package app.upload.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.ixrito.app.ui.feature.upload.UploadFragment;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 *
 * Hilt base class that injects {@link UploadFragment}.
 *
 */
public abstract class HiltEventFragment<EVENT extends Enum<?>> extends BaseFragment<EVENT> implements GeneratedComponentManager {
  /**
   * Declared volatile so that the double-checked lock in getComponentManager publishes a fully
   * built manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public final FragmentComponentManager getComponentManager() {
    // The outer check skips locking once the manager exists. The inner check stops two threads
    // that both saw null from creating two managers.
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
   * Creates the component manager. This method can be overridden by derived classes to return
   * a different component manager, if needed.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void ensureContextWrapper() {
    // The wrapper is created at most once per fragment instance. The get-context-fix flag is read
    // at the same moment, so both fields come from the same base context.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Ensure the component is injected. */
  public void injectIfNecessary() {
    // Both onAttach overloads call this method. Because the flag is set before inject runs, only
    // the first call injects.
    if (!injected) {
      injected = true;
      ((UploadFragmentInjector) generatedComponent()).inject(((UploadFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  @Override
  public Context getContext() {
    // When the base context is gone and the fix is enabled, this returns null. Otherwise it
    // returns the cached wrapper, creating it first if needed.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNecessary();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // The wrapper is read before ensureContextWrapper runs, so the check compares against the
    // context from an earlier attach, if there was one.
    ContextWrapper wrapper = contextWrapper;
    // The check passes on the first attach, or when the wrapper's activity is the one being
    // attached now. In any other case checkState throws with the message below.
    boolean isValid = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    Preconditions.checkState(
        isValid,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContextWrapper();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapper built over the inflater, so views it inflates get a
    // context tied to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory through DefaultViewModelFactories, passing in the superclass
    // factory, so ViewModels requested from this fragment are created through Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
