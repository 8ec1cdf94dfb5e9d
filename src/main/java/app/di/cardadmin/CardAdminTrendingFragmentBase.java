/*
 * Adds Hilt field injection to the card-admin trending fragment above CardFragment. Attaching
 * builds a wrapped component context once and injects the fragment once through a lazily created
 * generated component. getContext and onGetLayoutInflater return contexts wrapped for Hilt, and
 * the default ViewModel factory goes through Hilt's fragment factory. getContext gives null before
 * attach unless hiltDisabled was set.
 */
package app.di.cardadmin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.ixrito.app.ui.feature.admin.card.CardAdminTrendingFragment;

import com.ixrito.common.cardfragment.CardFragment;
import com.ixrito.common.cardfragment.CardViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

public abstract class CardAdminTrendingFragmentBase<P, T, VM extends CardViewModel> extends CardFragment<P, T, VM> implements GeneratedComponentManager {
  /**
   * Null until first built. initializeComponentContext then keeps this first wrapper for the life
   * of the fragment.
   */
  public ContextWrapper componentContext;

  /**
   * Set alongside componentContext. When true, getContext still returns the wrapper after the
   * framework context is gone.
   */
  public boolean hiltDisabled;

  /**
   * volatile so the lock-free read in generatedComponentManager never sees a partly built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards inject, since both onAttach overloads call it during attachment.
   */
  public boolean injected = false;

  /**
   * Returns the ComponentManager.
   */
  public final FragmentComponentManager generatedComponentManager() {
    // Double-checked locking: the outer test avoids the lock on later calls, and the inner test
    // prevents creating two managers concurrently.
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
   * Creates the ComponentManager. Subclasses can override to return a different
   * ComponentManager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Wraps the host context so that component lookups through it reach this fragment's
      // component.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects this fragment through the generated component, only once.
   */
  public void inject() {
    if (!injected) {
      // The flag is set first, so a failed injection is never retried by a later attach. The
      // generated component has to implement CardAdminTrendingInjector for the cast.
      injected = true;
      ((CardAdminTrendingInjector) generatedComponent()).inject((CardAdminTrendingFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return generatedComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // A detached fragment yields null here, except when hiltDisabled is true.
    if (super.getContext() == null && !hiltDisabled) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle cls) {
    LayoutInflater inflater = super.onGetLayoutInflater(cls);
    // Inflated views receive the Hilt-wrapped context instead of the raw host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with IllegalStateException when an existing context belongs to another activity, for
    // example a retained fragment reattached elsewhere.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeComponentContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is wrapped by Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
