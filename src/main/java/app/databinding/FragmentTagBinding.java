/*
 * Concrete binding for the tag screen that maps nine views from the inflated tree, one of them an
 * included header binding. It keeps the toolbar, chip filters, scroll row, transition name and app
 * bar in step with a TagHeaderViewModel. Setters and LiveData observers only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * object lock and runs just the blocks whose masks match. App-bar state flows both ways:
 * expandedState is written to the app bar, and titleChangeListener copies app-bar changes back
 * into that LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.ixrito.app.R;
import com.ixrito.app.net.data.container.Filter;
import com.ixrito.app.ui.binding.AppBarLayoutBinding;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel;
import com.ixrito.app.ui.feature.tag.TagHeaderViewModel;

import java.util.Map;

import app.binding.ViewBindingAdapters;
import app.binding.ViewBindingAdapters2;
import app.ui.filter.FilterBindings;
import com.ixrito.common.inset.InsetterBindingAdaptersKt;
import app.user.AppBarStateListener;

public class FragmentTagBinding extends TagFragmentBinding {
  /**
   * Nine binding slots; the static block records that the view in slot 2 contains the
   * fragment_tag_header include, whose binding lands in slot 7.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);

  /**
   * Maps view ids that carry no binding tag to their slot so mapBindings can still find them; here
   * only the placeholder frame, in slot 8.
   */
  @Nullable
  public static final SparseIntArray tagIds;

  /**
   * Takes effect only after executeBindings has installed it on a full rebind (bit 0x800); until
   * then app-bar changes are not copied back. A null model or a null expandedState drops the new
   * state silently.
   */
  public InverseBindingListener titleChangeListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Writes the app bar state back to tagHeaderViewModel.expandedState
          AppBarStateListener.State tagHeaderViewModelExpandedState = AppBarLayoutBinding.getAppBarState(appBarLayout);
          TagHeaderViewModel tagHeaderViewModel = mTagHeaderViewModel;

          if (tagHeaderViewModel != null) {
              MutableLiveData<AppBarStateListener.State> tagHeaderViewModelExpandedStateData = tagHeaderViewModel.getExpandedState();

              if (tagHeaderViewModelExpandedStateData != null) {
                  tagHeaderViewModelExpandedStateData.setValue(tagHeaderViewModelExpandedState);
              }
          }
      }
  };

  /**
   * Pending-work bits: 0x1 loading, 0x2 filters, 0x4 expandedState, 0x8 subtitle, 0x10 title, 0x20
   * header, 0x40 topic, 0x100 menu listener, 0x400 view model, 0x800 full invalidation. Starts as
   * all ones until the constructor's invalidateAll narrows it to 0x800.
   */
  public long mDirtyFlags = -1L;

  static {
    includes.setIncludes(2, new String[] {"fragment_tag_header"}, new int[] {7}, new int[] {R.layout.fragment_tag_header});
    tagIds = new SparseIntArray();
    tagIds.put(R.id.placeholder_content_tag, 8);
  }

  public FragmentTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree under root and fills a nine-element array from the tag, include
    // and id tables above; the second constructor then casts each slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, tagIds));
  }

  public FragmentTagBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 7
        , (AppBarLayoutBinding) bindings[1]
        , (CollapsingToolbarLayout) bindings[2]
        , (CoordinatorLayout) bindings[0]
        , (HorizontalScrollView) bindings[4]
        , (ChipGroup) bindings[5]
        , (TagHeaderBinding) bindings[7]
        , (FrameLayout) bindings[8]
        , (CoordinatorLayout) bindings[6]
        , (MaterialToolbar) bindings[3]
        );
    // Clearing the tags removes the markers mapBindings used to locate these views.
    this.appBarLayout.setTag(null);
    this.collapsingToolbar.setTag(null);
    this.coordinatorLayout.setTag(null);
    this.horizontalScroll.setTag(null);
    this.chipGroup.setTag(null);
    // Makes this binding the container of the included header, so a rebind the header requests is
    // routed through this binding.
    setContainedBinding(this.includedHeader);
    this.contentCoordinator.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // Without this first invalidation nothing would bind until a variable or a LiveData changed.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR, because 0x800 alone already matches every mask in
        // executeBindings, so other pending bits would add nothing.
        mDirtyFlags = 0x800L;
    }
    // The header is invalidated too, since executeBindings ends by executing its bindings.
    includedHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included header counts as well, so a caller waiting for a settled view
    // also waits for the header.
    if (includedHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so the header's LiveData observers are tied to the same lifecycle.
    includedHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches on the variable ids the layout uses; an unknown id leaves the binding untouched
    // and returns false.
    boolean variableSet = true;
      if (22 == variableId) {
          setNavController((NavController) variable);
      }
      else if (27 == variableId) {
          setMenuItemClickListener((Toolbar.OnMenuItemClickListener) variable);
      }
      else if (17 == variableId) {
          setActivityViewModel((HomeActivityViewModel) variable);
      }
      else if (43 == variableId) {
          setTagViewModel((TagHeaderViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setNavController(@Nullable NavController navController) {
    this.mNavController = navController;
  }
  @Override
  public void setMenuItemClickListener(@Nullable Toolbar.OnMenuItemClickListener menuItemClickListener) {
    this.mMenuItemClickListener = menuItemClickListener;
    synchronized(this) {
        // Bit 0x100 matches only mask 0x900, so a new listener reinstalls the toolbar's menu
        // listener without re-reading any LiveData.
        mDirtyFlags |= 0x100L;
    }
    // Uses the same id, 27, that setVariable maps to this setter.
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  @Override
  public void setActivityViewModel(@Nullable HomeActivityViewModel activityViewModel) {
    this.mActivityViewModel = activityViewModel;
  }
  @Override
  public void setTagViewModel(@Nullable TagHeaderViewModel tagViewModel) {
    this.mTagHeaderViewModel = tagViewModel;
    synchronized(this) {
        // Bit 0x400 lies in every view-model mask (0xc01 through 0xc5f), so swapping models
        // re-reads and re-registers all six LiveData and passes the model on to the header.
        mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration, and each
    // case turns a change in that slot into its dirty bit; returning true makes the runtime
    // request a rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeLoading((LiveData<Boolean>) object, fieldId);
        case 1 :
            return onChangeFilters((LiveData<Map<Filter, Boolean>>) object, fieldId);
        case 2 :
            return onChangeTagData((MutableLiveData<AppBarStateListener.State>) object, fieldId);
        case 3 :
            return onChangeSubtitle((LiveData<String>) object, fieldId);
        case 4 :
            return onChangeTitle((LiveData<String>) object, fieldId);
        case 5 :
            return onChangeHeader((TagHeaderBinding) object, fieldId);
        case 6 :
            return onChangeTransitionName((LiveData<String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeLoading(LiveData<Boolean> loading, int fieldId) {
    // LiveData changes arrive with field id 0; any other id is ignored and reports no change.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeFilters(LiveData<Map<Filter, Boolean>> filters, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeTagData(MutableLiveData<AppBarStateListener.State> tagData, int fieldId) {
    // Slot 2 holds the expandedState LiveData; bit 0x4 makes executeBindings push its value to the
    // app bar.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSubtitle(LiveData<String> subtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeTitle(LiveData<String> title, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeHeader(TagHeaderBinding header, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeTransitionName(LiveData<String> transitionName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and clearing the flags under the lock means a change that arrives while bindings
        // run sets fresh bits and requests another pass, so it is not lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    LiveData<Boolean> tagHeaderViewModelLoading = null;
    LiveData<String> tagHeaderViewModelSubtitle = null;
    LiveData<String> tagHeaderViewModelTitle = null;
    AppBarStateListener.State tagHeaderViewModelExpandedStateGetValue = null;
    Toolbar.OnMenuItemClickListener menuItemClickListener = mMenuItemClickListener;
    LiveData<String> tagHeaderViewModelTopic = null;
    String tagHeaderViewModelTitleGetValue = null;
    String tagHeaderViewModelSubtitleGetValue = null;
    TagHeaderViewModel tagHeaderViewModel = mTagHeaderViewModel;
    Map<Filter, Boolean> tagHeaderViewModelFiltersGetValue = null;
    MutableLiveData<AppBarStateListener.State> tagHeaderViewModelExpandedState = null;
    String tagHeaderViewModelTopicGetValue = null;
    Boolean tagHeaderViewModelLoadingGetValue = null;
    LiveData<Map<Filter, Boolean>> tagHeaderViewModelFilters = null;

    // Outer guard: any LiveData bit, a new model or a full invalidation. For example, a loading
    // change sets only 0x1, so only the loading block runs here and only the scroll row's
    // visibility is updated below.
    if ((dirtyFlags & 0xc5fL) != 0) {
        if ((dirtyFlags & 0xc01L) != 0) {

                if (tagHeaderViewModel != null) {
                    // read tagHeaderViewModel.loading
                    tagHeaderViewModelLoading = tagHeaderViewModel.getLoading();
                }
                // Registering, even with null, replaces any observer on the previous model's
                // LiveData, so updates from an old model stop reaching this binding.
                updateLiveDataRegistration(0, tagHeaderViewModelLoading);


                if (tagHeaderViewModelLoading != null) {
                    // read tagHeaderViewModel.loading.getValue()
                    tagHeaderViewModelLoadingGetValue = tagHeaderViewModelLoading.getValue();
                }
        }
        if ((dirtyFlags & 0xc02L) != 0) {

                if (tagHeaderViewModel != null) {
                    // read tagHeaderViewModel.filters
                    tagHeaderViewModelFilters = tagHeaderViewModel.getFilters();
                }
                updateLiveDataRegistration(1, tagHeaderViewModelFilters);


                if (tagHeaderViewModelFilters != null) {
                    // read tagHeaderViewModel.filters.getValue()
                    tagHeaderViewModelFiltersGetValue = tagHeaderViewModelFilters.getValue();
                }
        }
        if ((dirtyFlags & 0xc04L) != 0) {

                if (tagHeaderViewModel != null) {
                    // read tagHeaderViewModel.expandedState
                    tagHeaderViewModelExpandedState = tagHeaderViewModel.getExpandedState();
                }
                updateLiveDataRegistration(2, tagHeaderViewModelExpandedState);


                if (tagHeaderViewModelExpandedState != null) {
                    // read tagHeaderViewModel.expandedState.getValue()
                    tagHeaderViewModelExpandedStateGetValue = tagHeaderViewModelExpandedState.getValue();
                }
        }
        if ((dirtyFlags & 0xc08L) != 0) {

                if (tagHeaderViewModel != null) {
                    // read tagHeaderViewModel.subtitle
                    tagHeaderViewModelSubtitle = tagHeaderViewModel.getExpandedPostsAmount();
                }
                updateLiveDataRegistration(3, tagHeaderViewModelSubtitle);


                if (tagHeaderViewModelSubtitle != null) {
                    // read tagHeaderViewModel.subtitle.getValue()
                    tagHeaderViewModelSubtitleGetValue = tagHeaderViewModelSubtitle.getValue();
                }
        }
        if ((dirtyFlags & 0xc10L) != 0) {

                if (tagHeaderViewModel != null) {
                    // read tagHeaderViewModel.title
                    tagHeaderViewModelTitle = tagHeaderViewModel.getExpandedTitle();
                }
                updateLiveDataRegistration(4, tagHeaderViewModelTitle);


                if (tagHeaderViewModelTitle != null) {
                    // read tagHeaderViewModel.title.getValue()
                    tagHeaderViewModelTitleGetValue = tagHeaderViewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0xc40L) != 0) {

                if (tagHeaderViewModel != null) {
                    // read tagHeaderViewModel.topic
                    tagHeaderViewModelTopic = tagHeaderViewModel.getTopic();
                }
                updateLiveDataRegistration(6, tagHeaderViewModelTopic);


                if (tagHeaderViewModelTopic != null) {
                    // read tagHeaderViewModel.topic.getValue()
                    tagHeaderViewModelTopicGetValue = tagHeaderViewModelTopic.getValue();
                }
        }
    }
    if ((dirtyFlags & 0xc04L) != 0) {

        // A null model or a null value passes null to setAppBarState.
        AppBarLayoutBinding.setAppBarState(this.appBarLayout, tagHeaderViewModelExpandedStateGetValue);
    }
    if ((dirtyFlags & 0x800L) != 0) {

        // Runs only on full invalidation, because the inverse listener, the inset handling and the
        // back button depend on no variable.
        AppBarLayoutBinding.setAppBarStateAttrChanged(this.appBarLayout, titleChangeListener);
        InsetterBindingAdaptersKt.bindInsets(this.appBarLayout, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
        InsetterBindingAdaptersKt.bindInsets(this.contentCoordinator, false, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false);
        ViewBindingAdapters.setShowBackButton(this.toolbar, Boolean.TRUE);
    }
    // View.setTransitionName exists from API 21; below that the topic is read but not applied.
    if ((dirtyFlags & 0xc40L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {

        this.coordinatorLayout.setTransitionName(tagHeaderViewModelTopicGetValue);
    }
    if ((dirtyFlags & 0xc01L) != 0) {

        ViewBindingAdapters2.setGoneUnless(this.horizontalScroll, tagHeaderViewModelLoadingGetValue);
    }
    if ((dirtyFlags & 0xc02L) != 0) {

        // The model is passed along with its filter map; with a null model both arguments are
        // null.
        FilterBindings.bindFilters(this.chipGroup, tagHeaderViewModelFiltersGetValue, tagHeaderViewModel);
    }
    if ((dirtyFlags & 0xc00L) != 0) {

        // Only a model swap (0x400) or a full invalidation (0x800) hands the model to the header.
        this.includedHeader.setViewModel(tagHeaderViewModel);
    }
    if ((dirtyFlags & 0x900L) != 0) {

        ViewBindingAdapters.setOnMenuItemClickListener(this.toolbar, menuItemClickListener);
    }
    if ((dirtyFlags & 0xc08L) != 0) {

        this.toolbar.setSubtitle(tagHeaderViewModelSubtitleGetValue);
    }
    if ((dirtyFlags & 0xc10L) != 0) {

        this.toolbar.setTitle(tagHeaderViewModelTitleGetValue);
    }
    // Runs the included header's pending bindings on every pass, after this binding's own views.
    executeBindingsOn(includedHeader);
}
}
