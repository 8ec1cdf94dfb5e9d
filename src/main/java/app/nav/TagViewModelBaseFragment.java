package app.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.ui.card.BaseCardFragment;
import app.ui.card.CardViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for TagFragment2, built on BaseCardFragment: wraps its context and injects on attach.
 * injectFragment() casts this, so subclasses must be TagFragment2.
 */
public abstract class TagViewModelBaseFragment<P, T, VM extends CardViewModel> extends BaseCardFragment<P, T, VM> implements GeneratedComponentManager {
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
   * Created lazily at most once. The volatile field plus the locked recheck keep concurrent
   * callers from building two managers.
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
   * The wrapper and the flag are set together on the first call and never rebuilt.
   */
  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectFragment() {
    // onAttach(Context) and onAttach(Activity) both call this on one attach, so the flag stops a
    // second injection.
    if (!injected) {
      injected = true;
      ((TagViewModelFragmentComponent) generatedComponent()).injectFragment((TagFragment2) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // After detach this returns null like a plain fragment, unless that behaviour is disabled.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // Order matters: the superclass attach must set the base context before it is wrapped.
    super.onAttach(context);
    initComponentContext();
    injectFragment();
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
    ContextWrapper componentContext = this.componentContext;
    // The cached wrapper belongs to the first activity, so attaching to another throws.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initComponentContext();
    injectFragment();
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

  public TagViewModelBaseFragment() {
    super();
  }
}
