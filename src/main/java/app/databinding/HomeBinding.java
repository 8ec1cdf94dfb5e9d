/*
 * Binds the home screen's coordinator, extended FAB and bottom navigation to a home view model by
 * observing three LiveData values that the model exposes. setHomeViewModel only marks the model
 * dirty. executeBindings then fetches topBarVisibility, newItemCounts and inviteVisibility from
 * the model, registers them in slots 0 to 2 and applies them to the FAB, the bottom nav and the
 * content container. Later LiveData changes come back through onFieldChange, which sets the
 * matching bit so the next pass refreshes only the affected views. FAB clicks go to the view model
 * through a click handler with source id 1.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.R;

public class HomeBinding extends FragmentHomeBinding implements app.callback.ClickHandler.ClickCallback  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the placeholder frame has an id but no binding tag, so mapBindings looks it up by
        // id and stores it at index 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.placeholder_nav_home, 4);
    }
    @Nullable
    public final android.view.View.OnClickListener fabClickListener;

    public HomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: indices 0 to 3 hold the tagged views and index 4 holds the
        // placeholder found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three local field slots, one for each observed LiveData. The view casts follow
        // the parent constructor's parameter order, not index order.
        super(bindingComponent, root, 3
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[2]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            );
        // Lookup tags are cleared on the four tagged views; the placeholder frame is left alone.
        this.rootCoordinator.setTag(null);
        this.fab.setTag(null);
        this.bottomNav.setTag(null);
        this.coordinatorContent.setTag(null);
        setRootTag(root);
        fabClickListener = new app.callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit 0x20 alone is enough, since every mask tested in executeBindings
                // includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the two declared ones returns false, and a value of the wrong type
        // throws at the cast.
        if (1 == variableId) {
            setHomeActivityViewModel((com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel) variable);
        }
        else if (50 == variableId) {
            setHomeViewModel((com.ixrito.app.ui.feature.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeActivityViewModel(@Nullable com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel HomeActivityViewModel) {
        this.mHomeActivityViewModel = HomeActivityViewModel;
    }
    @Override
    public void setHomeViewModel(@Nullable com.ixrito.app.ui.feature.home.HomeViewModel HomeViewModel) {
        // Bit 0x10 is part of masks 0x31, 0x32 and 0x34, so a new model makes the next pass fetch
        // and register all three LiveData values again.
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is the
        // top bar, 1 the item counts and 2 the invite visibility.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeViewModelStatus((com.ixrito.app.util.ext.CombinedLiveData) object, fieldId);
            case 1 :
                return onChangeHomeViewModelNewItemCounts((androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.NewItemCounter>) object, fieldId);
            case 2 :
                return onChangeHomeViewModelInviteVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHomeViewModelStatus(com.ixrito.app.util.ext.CombinedLiveData HomeViewModelStatus, int fieldId) {
        // Field id 0 marks the top-bar value dirty and returns true so a rebind is scheduled. Any
        // other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHomeViewModelNewItemCounts(androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.NewItemCounter> HomeViewModelNewItemCounts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHomeViewModelInviteVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> HomeViewModelInviteVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrito.app.ui.feature.home.HomeViewModel homeViewModel = this.mHomeViewModel;
        java.lang.Boolean topBarVisible = null;
        com.ixrito.app.net.data.container.NewItemCounter newItemCounts = null;
        java.lang.Boolean inviteVisible = null;
        float homeInviteBottomOffset = 0;

        // Mask 0x37 covers every bit that can require a LiveData read, so all three lookups are
        // skipped when none of those bits is set.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.lifecycle.LiveData topBarVisibility = null;
                if (homeViewModel != null) {
                    topBarVisibility = homeViewModel.getTopBarVisibility();
                }
                // When there is no model this registers null, which drops the observer on any
                // LiveData that slot 0 watched before.
                updateLiveDataRegistration(0, topBarVisibility);
                if (topBarVisibility != null) {
                    // topBarVisible stays null when there is no model or no value yet, and that
                    // null goes to the adapters unchanged.
                    topBarVisible = (java.lang.Boolean) topBarVisibility.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.NewItemCounter> counters = null;
                    if (homeViewModel != null) {
                        counters = homeViewModel.getNewItemCounts();
                    }
                    updateLiveDataRegistration(1, counters);
                if (counters != null) {
                    newItemCounts = counters.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> inviteVisibility = null;
                    if (homeViewModel != null) {
                        inviteVisibility = homeViewModel.getInviteVisibility();
                    }
                    updateLiveDataRegistration(2, inviteVisibility);
                if (inviteVisibility != null) {
                    inviteVisible = inviteVisibility.getValue();
                }

                    // safeUnbox maps a null visibility to false. For example, null gives false and
                    // an offset of 0.0, while true gives the spacing_xxl_2_5 dimension in pixels.
                    boolean homeInviteBottomExpanded = androidx.databinding.ViewDataBinding.safeUnbox(inviteVisible);
                if((dirtyFlags & 0x34L) != 0) {
                    if(homeInviteBottomExpanded) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // lift the fab above the invite banner while it is shown
                    homeInviteBottomOffset = (homeInviteBottomExpanded) ? (this.fab.getResources().getDimension(R.dimen.spacing_xxl_2_5)) : 0.0F;
            }
        }
        // All three invite-driven adapters receive the Boolean, which may be null, while the
        // offset has already been reduced to a float.
        if ((dirtyFlags & 0x34L) != 0) {
            app.binding.ViewBindingAdapters.setExpand(this.fab, inviteVisible);
            app.binding.ViewBindingAdapters2.setOffsetY(this.fab, homeInviteBottomOffset);
            app.binding.ViewBindingAdapters2.setUiShown(this.bottomNav, inviteVisible);
        }
        // Top-bar visibility both shows or hides the FAB and is passed to setFabAnchor together
        // with the FAB and the bottom nav.
        if ((dirtyFlags & 0x31L) != 0) {
            app.binding.ViewBindingAdapters.setShowOrHide(this.fab, topBarVisible);
            app.binding.ViewBindingAdapters2.setFabAnchor(this.coordinatorContent, topBarVisible, this.fab, this.bottomNav);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // These run only on full invalidation, because the click listener and the inset
            // settings never change after construction.
            this.fab.setOnClickListener(fabClickListener);
            com.ixrito.common.inset.InsetterBindingAdaptersKt.bindInsets(this.coordinatorContent, false, true, false, false, false, false, false, false, false, false, false, false, false, false,
                    false, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Badge updates run for a new model or a change in counts. newItemCounts is null when
            // either the model or its value is missing.
            app.binding.BottomNavBadgeBindingKt.bindUpdateBadge(this.bottomNav, newItemCounts);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        com.ixrito.app.ui.feature.home.HomeViewModel homeViewModel = this.mHomeViewModel;

        // Clicks that arrive before a view model is set are dropped.
        if (homeViewModel != null) {
            homeViewModel.openFabEvents(view);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeViewModel.topBarVisibility
        flag 1 (0x2L): homeViewModel.newItemCounts
        flag 2 (0x4L): homeViewModel.inviteVisibility
        flag 4 (0x10L): homeViewModel
        flag 5 (0x20L): all bindings
        flag 6 (0x40L): homeViewModel.inviteVisibility is false
        flag 7 (0x80L): homeViewModel.inviteVisibility is true
    flag mapping end*/
}
