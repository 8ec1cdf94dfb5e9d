/*
 * Binds the detail screen layout to a DetailItemViewHolder held as uiState and a DetailViewModel.
 * It observes five LiveData values taken from uiState and drives an included bar binding. Setters
 * and LiveData callbacks only set dirty bits and request a rebind. executeBindings takes and
 * clears the bits, re-reads and re-registers only the LiveData whose bit, the uiState bit or the
 * full-rebind bit is set, applies view updates, passes uiState and viewModel to the included
 * binding and then runs its pending bindings. Clicks are routed by source id to the view model or
 * the ui state as they are at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewGroupBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ixrito.app.R;
import com.ixrito.app.ui.feature.detail.DetailViewModel;
import app.binding.ViewBindingAdapters;
import app.ui.detail.DetailItemViewHolder;
import com.ixrito.common.inset.InsetterBindingAdaptersKt;
import app.callback.ClickHandler;

public class DetailBinding extends DetailFragmentBinding implements ClickHandler.ClickCallback {
  @Nullable
  public static final SparseIntArray viewIdsMap;

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);

  static {
    // The scroll view in slot 1 contains the detail_item_scroll layout, whose binding lands in
    // slot 6. The guideline is found by id into slot 7, which gives the eight slots passed to
    // mapBindings.
    includes.setIncludes(1, new String[] {"detail_item_scroll"}, new int[] {6}, new int[] {R.layout.detail_item_scroll});
    viewIdsMap = new SparseIntArray();
    viewIdsMap.put(R.id.guideline_bottom_sheet, 7);
  }

  @Nullable
  public final View.OnClickListener sheetClickListener;

  @Nullable
  public final View.OnClickListener detailClickListener;

  /**
   * Dirty bits are 0x1 for field 0, 0x2 for field 1, 0x4 for field 2, 0x8 for field 3, 0x10 for
   * field 4, 0x20 for field 5, 0x40 uiState, 0x80 viewModel and 0x100 full rebind.
   */
  public long dirtyFlags = -1;

  public DetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdsMap));
  }

  public DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Six local observable fields, matching the ids 0 to 5 dispatched in onFieldChange.
    super(bindingComponent, root, 6, (android.view.View) bindings[3], (android.widget.FrameLayout) bindings[5],
        (android.widget.FrameLayout) bindings[4], (com.google.android.material.button.MaterialButton) bindings[2], (BaseDetailCardBinding) bindings[6], (android.widget.RelativeLayout) bindings[0],
        (com.ixrito.common.widget.DetailScrollView) bindings[1], (android.view.View) bindings[7]);
    this.spacer.setTag(null);
    this.header.setTag(null);
    this.content.setTag(null);
    this.actionButton.setTag(null);
    // Makes the included bar a child of this binding, so the bar's rebind requests go through this
    // one.
    setContainedBinding(this.includedBar);
    this.overlay.setTag(null);
    this.scrollView.setTag(null);
    setRootTag(root);
    // Source id 1 goes on the action button and id 2 on the spacer. These ids select the branch in
    // _internalCallbackOnClick.
    detailClickListener = new ClickHandler(this, 1);
    sheetClickListener = new ClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x100L;
    }
    // The included bar keeps its own dirty state, so it is invalidated separately;
    // hasPendingBindings checks it as well.
    includedBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
          return true;
      }
    }
      if (includedBar.hasPendingBindings()) {
          return true;
      }
    return false;
  }

  /**
   * Each of these handlers marks its bit only for fieldId 0, the change of the observed object as
   * a whole. Any other id returns false, so no rebind is requested.
   */
  public final boolean onDetailScrollChanged(BaseDetailCardBinding DetailScroll, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Bit 0x2 appears in no mask in executeBindings. It only makes the binding pending, and
          // the unconditional executeBindingsOn(includedBar) at the end of the pass updates the
          // bar.
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onButtonVisibleChanged(LiveData<Boolean> ButtonVisible, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onSheetVisibleChanged(LiveData<Boolean> SheetVisible, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onTitleVisibleChanged(LiveData<Boolean> TitleVisible, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onProgressVisibleChanged(LiveData<Boolean> ProgressVisible, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onTransitionNameChanged(LiveData<String> TransitionName, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
    // Ids 0 and 2 to 5 are the ones passed to updateLiveDataRegistration in executeBindings:
    // transition name, content enabled, spacer visible, header enabled and overlay animated.
    switch (mLocalFieldId) {
      case 0 :
        return onTransitionNameChanged((LiveData<String>) object, fieldId);
      case 1 :
        return onDetailScrollChanged((BaseDetailCardBinding) object, fieldId);
      case 2 :
        return onButtonVisibleChanged((LiveData<Boolean>) object, fieldId);
      case 3 :
        return onTitleVisibleChanged((LiveData<Boolean>) object, fieldId);
      case 4 :
        return onSheetVisibleChanged((LiveData<Boolean>) object, fieldId);
      case 5 :
        return onProgressVisibleChanged((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // LiveData is observed only while a lifecycle owner is set, so the owner is passed on to the
    // included bar too.
    super.setLifecycleOwner(lifecycleOwner);
    this.includedBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      if (49 == variableId) {
          setUiState((DetailItemViewHolder) variable);
      }
      else if (50 == variableId) {
          setViewModel((com.ixrito.app.ui.feature.detail.DetailViewModel) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setUiState(@Nullable DetailItemViewHolder uiState) {
      this.uiState = uiState;
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(49);
      super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.ixrito.app.ui.feature.detail.DetailViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
          dirtyFlags |= 0x80L;
      }
      notifyPropertyChanged(50);
      super.requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // The field is read at click time, and a null view model or ui state drops the click.
    switch(sourceId) {
      case 1: {
        DetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.popBackStackFrom(callbackArg_0);
        }
        break;
      }
      case 2: {
        DetailItemViewHolder uiState = this.uiState;
        if (uiState != null) {
            uiState.openCommentSheet();
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the bits under the lock means a change that arrives during this pass
    // sets fresh bits and causes another rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    DetailItemViewHolder uiState = this.uiState;
    DetailViewModel viewModel = this.viewModel;
    String transitionNameValue = null;
    boolean contentEnabledValue = false;
    Boolean spacerVisibleValue = null;
    boolean headerEnabledValue = false;
    boolean overlayAnimatedValue = false;

    // 0x17d covers every bit that needs a LiveData read: 0x1, 0x4 through 0x40, and 0x100. For
    // example, after a change on field 3 alone the flags are 0x8; this block is entered, only the
    // spacer lookup runs, and below only the spacer's visibility is updated.
    if ((dirtyFlags & 0x17dL) != 0) {
        if ((dirtyFlags & 0x141L) != 0) {
            // A new uiState or a full rebind (0x140) fetches the LiveData again, and
            // updateLiveDataRegistration moves the observer for field 0 onto it. A null uiState
            // drops the observer and leaves the value null.
            LiveData<String> transitionName = uiState != null ? uiState.getTransitionName() : null;
            updateLiveDataRegistration(0, transitionName);
            if (transitionName != null) {
                transitionNameValue = transitionName.getValue();
            }
        }
        if ((dirtyFlags & 0x144L) != 0) {
            LiveData<Boolean> contentEnabled = uiState != null ? uiState.getContentEnabled() : null;
            updateLiveDataRegistration(2, contentEnabled);
            // safeUnbox turns a null value, or a missing LiveData, into false.
            contentEnabledValue = ViewDataBinding.safeUnbox(contentEnabled != null ? contentEnabled.getValue() : null);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            LiveData<Boolean> spacerVisible = uiState != null ? uiState.getSpacerVisible() : null;
            updateLiveDataRegistration(3, spacerVisible);
            if (spacerVisible != null) {
                spacerVisibleValue = spacerVisible.getValue();
            }
        }
        if ((dirtyFlags & 0x150L) != 0) {
            LiveData<Boolean> headerEnabled = uiState != null ? uiState.getHeaderEnabled() : null;
            updateLiveDataRegistration(4, headerEnabled);
            headerEnabledValue = ViewDataBinding.safeUnbox(headerEnabled != null ? headerEnabled.getValue() : null);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            LiveData<Boolean> overlayAnimated = uiState != null ? uiState.getOverlayAnimated() : null;
            updateLiveDataRegistration(5, overlayAnimated);
            overlayAnimatedValue = ViewDataBinding.safeUnbox(overlayAnimated != null ? overlayAnimated.getValue() : null);
        }
    }

    if ((dirtyFlags & 0x148L) != 0) {
        app.binding.ViewBindingAdapters2.setGoneUnless(this.spacer, spacerVisibleValue);
    }
    // Listeners and insets are set only on a full rebind, which the constructor's invalidateAll
    // brings about once.
    if ((dirtyFlags & 0x100L) != 0) {
        this.spacer.setOnClickListener(sheetClickListener);
        this.actionButton.setOnClickListener(detailClickListener);
            InsetterBindingAdaptersKt.bindInsets(this.actionButton, false, false, false,
                false, false, false, false, false, false,
                true, false, false, false, false, false, false);
            InsetterBindingAdaptersKt.bindInsets(this.scrollView, false, false, false,
                true, false, false, false, false, false,
                false, false, false, false, false, false, false);
    }
    if ((dirtyFlags & 0x150L) != 0) {
        this.header.setSaveEnabled(headerEnabledValue);
    }
    if ((dirtyFlags & 0x144L) != 0) {
        this.content.setSaveEnabled(contentEnabledValue);
    }
    // The 0x140 and 0x180 masks match only a variable bit or a full rebind, so LiveData changes
    // alone never reset the child's variables.
    if ((dirtyFlags & 0x140L) != 0) {
        this.includedBar.setUiState(uiState);
    }
    if ((dirtyFlags & 0x180L) != 0) {
        this.includedBar.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x160L) != 0) {
        ViewGroupBindingAdapter.setAnimateLayoutChanges(this.overlay, overlayAnimatedValue);
    }
    // transition names need API 21
    if ((dirtyFlags & 0x141L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
        this.overlay.setTransitionName(transitionNameValue);
    }
        // Runs last, so the bar binds with the uiState and viewModel passed to it earlier in this
        // same pass.
        executeBindingsOn(includedBar);
  }
}
