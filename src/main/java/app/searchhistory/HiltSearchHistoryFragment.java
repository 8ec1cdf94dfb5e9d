/*
 * Base class for an event-typed BaseFragment that adds Hilt injection through a fragment component
 * created on first use. On attach it wraps the host context once in setupContext, then
 * injectIfNeeded casts the generated component to SearchHistoryFragmentInjector and injects this
 * instance as a SearchHistoryFragment, only the first time. Afterwards getContext and the layout
 * inflater expose the wrapped context, and view models are created through Hilt's fragment
 * factory.
 */
package app.searchhistory;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.ixrito.app.ui.feature.searchhistory.SearchHistoryFragment;

import app.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltSearchHistoryFragment<EVENT extends Enum<?>> extends BaseFragment<EVENT> implements GeneratedComponentManager {
  /**
   * Set once by setupContext; onAttach(Activity) also reads it to detect an attach to a different
   * activity.
   */
  public ContextWrapper componentContext;

  /**
   * While false, a detached fragment reports a null context instead of the retained wrapper.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile is needed for the double-checked lock in getComponentManager to publish the manager
   * correctly.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Keeps the two onAttach overloads, which both call injectIfNeeded, from injecting twice.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager(
    ) {
    // The first check skips locking once the manager exists; the second, under componentLock,
    // stops two threads from both creating one.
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
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Marked before the inject call, so a nested call during injection returns at once.
      injected = true;
      ((SearchHistoryFragmentInjector) generatedComponent()).injectSearchHistoryFragment(UnsafeCasts.<SearchHistoryFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // For example, before attach super.getContext() is null and disableGetContextFix is still
    // false, so this returns null without building a wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    setupContext();
    return componentContext;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    setupContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped around the inflater and tied to this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A later attach must be to the activity the existing wrapper belongs to, or checkState throws
    // IllegalStateException.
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
