/*
 * Fragment base for card fragments that lazily creates a Hilt FragmentComponentManager, wraps the
 * fragment's context in componentContext, and on attach injects the CardUploadsFragment subclass
 * through the generated FragmentC component. Both onAttach overloads run ensureContextWrapper and
 * then injectIfNecessary, and the injected flag lets only the first call inject. getContext, the
 * layout inflater and the default ViewModel factory each go through the same manager, so
 * everything the fragment creates resolves against one component.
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

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.ixrito.app.Application_HiltComponents$FragmentC;
import com.ixrito.app.ui.feature.home.profile.uploads.CardUploadsFragment;
import com.ixrito.common.cardfragment.CardFragment;
import com.ixrito.common.cardfragment.CardViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragment<P, T, VM extends CardViewModel> extends CardFragment<P, T, VM> implements GeneratedComponentManager {
  /**
   * The volatile field pairs with the locked re-check below, so other threads never see a
   * half-built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock because another thread may have created the manager between
        // the outer check and taking the lock.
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
    // Built once. The fix flag is captured from the same base context at that moment.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Ensure the component is injected. */
  public void injectIfNecessary() {
    // The flag is set before the inject call, so attaching again, or an exception thrown during
    // inject, never leads to a second injection.
    if (!injected) {
      injected = true;
      ((Application_HiltComponents$FragmentC) generatedComponent()).injectCardUploadsFragment(((CardUploadsFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  @Override
  public Context getContext() {
    // Returns null when the base context is gone and the fix is enabled. Otherwise it returns the
    // wrapper, building it now on the first request.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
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

    // A wrapper left from an earlier attach must point at the same activity. A fragment reattached
    // to a different activity fails checkState.
    boolean isValid = componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity;
    Preconditions.checkState(
        isValid,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");

    ensureContextWrapper();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with the returned inflater get a context tied to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels obtained through the default factory are created by Hilt, which is given the
    // superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
