package app.buy;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import com.ixrito.app.ui.feature.buy.BuyFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for BuyFragment: wraps its context and injects fields on attach. inject() casts this,
 * so subclasses must be BuyFragment.
 */
public abstract class BuyBaseFragment<EVENT extends Enum<?>> extends BaseFragment<EVENT> implements GeneratedComponentManager {
  /** The cached {@link ContextWrapper} returned by {@link #getContext()}, created lazily. */
  public ContextWrapper componentContext;

  /** Whether the fix that makes {@link #getContext()} return null once detached is disabled. */
  public boolean disableGetContext;

  // The component manager to hold the generated component. Will be initialized lazily.
  public volatile FragmentComponentManager componentManager;

  // Lock to ensure thread safety when initializing the {@code componentManager} above.
  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Double-checked locking. The volatile field lets readers skip the lock, and the inner check
   * keeps createComponentManager() to one call.
   */
  public final FragmentComponentManager getComponentManager() {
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
   * Only the first call builds the wrapper and reads the flag; later attachments reuse both.
   */
  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    // Both onAttach overloads run on one attach, so the flag limits injection to one pass.
    if (!injected) {
      injected = true;
      ((BuyFragmentInjector) generatedComponent()).inject((BuyFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Once detached, this returns null as a plain fragment would, unless the fix is disabled.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so super.getContext() is set when the wrapper is built.
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  // Clones the inflater into the component-aware context.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A second attach to another activity fails, because the cached wrapper stays tied to the
    // first.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initComponentContext();
    inject();
  }

  /**
   * Returns a new FragmentComponentManager instance to be cached. Override this method if a
   * different {@link FragmentComponentManager} is needed. This method will be called only once in
   * {@link #getComponentManager()}.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public BuyBaseFragment() {
    super();
  }
}
