/*
 * Binds the home toolbar layout to a HomeViewModel, a HomeActivityViewModel and an expanded flag,
 * and keeps the views in step with four LiveData values. Setters and LiveData callbacks only set
 * bits in dirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock and reruns only the view updates whose masks they touch. The app bar state flows both
 * ways: executeBindings pushes the expand state into appBar, and appBarStateListener writes
 * view-side changes back. The two ClickHandler listeners carry source ids 1 and 2, which
 * _internalCallbackOnClick maps to view model calls.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class HomeFragmentBinding extends HomeToolbarBinding implements  app.callback.ClickHandler.ClickCallback {

    /**
     * Both are passed to mapBindings as null, meaning there are no included layouts and no extra
     * id-only views to map.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * This is the inverse half of the two-way app bar binding, registered on appBar only during a
     * full pass. If the view model or its expand-state LiveData is null at that moment, the view's
     * change is dropped.
     */
    public androidx.databinding.InverseBindingListener appBarStateListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the app bar state read from appBar back into viewModel.getExpandState()
            app.user.AppBarStateListener.State callbackArg_0 = com.ixrito.app.ui.binding.AppBarLayoutBinding.getAppBarState(appBar);
            // localize variables for thread safety
            com.ixrito.app.ui.feature.home.HomeViewModel viewModel = mHomeViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getExpandState()
            androidx.lifecycle.MutableLiveData<app.user.AppBarStateListener.State> viewModelExpandState1 = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelExpandState1 = viewModel.getExpandState();

                if (viewModelExpandState1 != null) {
                    // Once executeBindings has registered this LiveData in slot 0, setting it sets
                    // bit 0x1, so the next pass feeds the value back to setAppBarState.
                    viewModelExpandState1.setValue(((app.user.AppBarStateListener.State) (callbackArg_0)));
                }
            }
        }
    };


    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout contentLayout;
    @androidx.annotation.NonNull
    public final com.ixrito.common.widget.EmojiTextView emojiTitle;
    // OnClickListener
    @Nullable
    public final android.view.View.OnClickListener backClickListener;
    @Nullable
    public final android.view.View.OnClickListener menuClickListener;

    // Dirty flags: bits 0-3 LiveData fields, 4 expanded, 5 homeActivityViewModel, 6 homeViewModel, 7 all
    public long dirtyFlags = -1L;

    /**
     * mapBindings fills 6 view slots; indices 0 to 5 are cast below to appBar, collapsingToolbar,
     * contentLayout, emojiTitle, backButton and recyclerView.
     */
    public HomeFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    public HomeFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 4 is the number of LiveData slots, matching onFieldChange cases 0 to 3; ids passed
        // to updateLiveDataRegistration must stay below it.
        super(bindingComponent, roots[0], 4
            , (com.ixrito.app.ui.binding.AppBarLayoutBinding) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clears the tags the views were located by once mapping is done.
        this.appBar.setTag(null);
        this.backButton.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.recyclerView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.emojiTitle = (com.ixrito.common.widget.EmojiTextView) bindings[3];
        this.emojiTitle.setTag(null);
        setRootTag(roots);
        // listeners
        backClickListener = new app.callback.ClickHandler(this, 2);
        menuClickListener = new app.callback.ClickHandler(this, 1);
        // Sets the full-pass bit so the first executeBindings wires the listeners, drawable and
        // insets and reads every LiveData.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing because 0x80 is part of every mask in executeBindings, so any other
     * pending bits would change nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True from any setter or LiveData change until executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by id: 50 to setHomeViewModel, 40 to setExpanded, 17 to setHomeActivityViewModel. Any
     * other id returns false and changes nothing; a value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setHomeViewModel((com.ixrito.app.ui.feature.home.HomeViewModel) variable);
        }
        else if (40 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else if (17 == variableId) {
            setHomeActivityViewModel((com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit and requestRebind so the pass reads the new model. 0x40
     * is in 0xc1, 0xc4 and 0xc8, so all three HomeViewModel LiveData slots are re-read and
     * re-registered against it.
     */
    @Override
    public void setHomeViewModel(@Nullable com.ixrito.app.ui.feature.home.HomeViewModel HomeViewModel) {
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    /**
     * Example: setExpanded(false) sets only 0x10. Neither 0xa2 nor 0xcd contains it, so the next
     * pass skips every LiveData read and runs only the 0x90 block, passing false to setGoneUnless
     * for recyclerView.
     */
    @Override
    public void setExpanded(@Nullable java.lang.Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    /**
     * 0x20 reaches only the 0xa2 blocks, which re-read getShowUpdate, move slot 1 to the new
     * LiveData and re-apply contentLayout. Clicks read the field directly and need no rebind.
     */
    @Override
    public void setHomeActivityViewModel(@Nullable com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel HomeActivityViewModel) {
        this.mHomeActivityViewModel = HomeActivityViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * A slot's dirty bit is 1 << localFieldId. A true result makes the base class schedule a
     * rebind; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAppBarStateChanged((androidx.lifecycle.MutableLiveData<app.user.AppBarStateListener.State>) object, fieldId);
            case 1 :
                return onActivityFlagChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onHomeDataChanged((androidx.lifecycle.LiveData<java.lang.Object>) object, fieldId);
            case 3 :
                return onExpandedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id reported when the LiveData value changes, marks slot 0 dirty; any
     * other id is ignored without a rebind.
     */
    public final boolean onAppBarStateChanged(androidx.lifecycle.MutableLiveData<app.user.AppBarStateListener.State> ViewModelExpandState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the activity view model's getShowUpdate, so bit 0x2 drives contentLayout's
     * setGoneUnless.
     */
    public final boolean onActivityFlagChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ActivityFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds getGoPremiumExtendedText, so bit 0x4 re-reads it and resets emojiTitle's text.
     */
    public final boolean onHomeDataChanged(androidx.lifecycle.LiveData<java.lang.Object> HomeData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is registered to getGoPremiumVisible, not to an expanded LiveData, so bit 0x8 drives
     * emojiTitle's setGoneUnless.
     */
    public final boolean onExpandedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Expanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the pending bits and zeroes the field under the lock, so a change arriving mid-pass
     * sets a fresh bit and schedules another pass instead of being lost. Fields are copied to
     * locals once so every block in this pass sees the same objects.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<app.user.AppBarStateListener.State> viewModelExpandState = null;
        androidx.lifecycle.LiveData<java.lang.Object> viewModelGoPremiumExtendedText = null;
        java.lang.Object viewModelGoPremiumExtendedTextGetValue = null;
        app.user.AppBarStateListener.State viewModelExpandStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGoPremiumVisible = null;
        java.lang.Boolean mExpanded = this.mExpanded;
        java.lang.Boolean ActivityFlagGetValue = null;
        com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel mHomeActivityViewModel = this.mHomeActivityViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> ActivityFlag = null;
        com.ixrito.app.ui.feature.home.HomeViewModel mHomeViewModel = this.mHomeViewModel;
        java.lang.Boolean viewModelGoPremiumVisibleGetValue = null;

        // 0xa2 covers a full pass, a new activity view model, or a slot 1 value change.
        if ((dirtyFlags & 0xa2L) != 0) {

                if (mHomeActivityViewModel != null) {
                    // read com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel.getShowUpdate()
                    ActivityFlag = mHomeActivityViewModel.getShowUpdate();
                }
                // Runs even when ActivityFlag is null: registering null drops the observer on the
                // previous LiveData, so a cleared or replaced view model stops triggering rebinds.
                updateLiveDataRegistration(1, ActivityFlag);


                if (ActivityFlag != null) {
                    // read ActivityFlag.getValue()
                    ActivityFlagGetValue = ActivityFlag.getValue();
                }
        }
        // Each inner mask is 0xc0 (full pass or new HomeViewModel) plus one slot bit: 0x1, 0x4 or
        // 0x8; 0xcd is their union.
        if ((dirtyFlags & 0xcdL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {


                    if (mHomeViewModel != null) {
                        // read com.ixrito.app.ui.feature.home.HomeViewModel.getExpandState()
                        viewModelExpandState = mHomeViewModel.getExpandState();
                    }
                    updateLiveDataRegistration(0, viewModelExpandState);


                    if (viewModelExpandState != null) {
                        // read viewModelExpandState.getValue()
                        viewModelExpandStateGetValue = viewModelExpandState.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (mHomeViewModel != null) {
                        // read com.ixrito.app.ui.feature.home.HomeViewModel.getGoPremiumExtendedText()
                        viewModelGoPremiumExtendedText = mHomeViewModel.getGoPremiumExtendedText();
                    }
                    updateLiveDataRegistration(2, viewModelGoPremiumExtendedText);


                    if (viewModelGoPremiumExtendedText != null) {
                        // read viewModelGoPremiumExtendedText.getValue()
                        viewModelGoPremiumExtendedTextGetValue = viewModelGoPremiumExtendedText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (mHomeViewModel != null) {
                        // read com.ixrito.app.ui.feature.home.HomeViewModel.getGoPremiumVisible()
                        viewModelGoPremiumVisible = mHomeViewModel.getGoPremiumVisible();
                    }
                    updateLiveDataRegistration(3, viewModelGoPremiumVisible);


                    if (viewModelGoPremiumVisible != null) {
                        // read viewModelGoPremiumVisible.getValue()
                        viewModelGoPremiumVisibleGetValue = viewModelGoPremiumVisible.getValue();
                    }
            }
        }

        if ((dirtyFlags & 0xc1L) != 0) {

            // Receives null when the view model or its LiveData is null.
            com.ixrito.app.ui.binding.AppBarLayoutBinding.setAppBarState(this.appBar, viewModelExpandStateGetValue);
        }
        // Nothing here reads a variable, so it runs only when invalidateAll set 0x80.
        if ((dirtyFlags & 0x80L) != 0) {

            com.ixrito.app.ui.binding.AppBarLayoutBinding.setAppBarStateAttrChanged(this.appBar, appBarStateListener);
            app.binding.ImageBindingAdapters.setDrawableRes(this.backButton, com.ixrito.app.R.drawable.top_logo);
            this.backButton.setOnClickListener(backClickListener);
            com.ixrito.common.inset.InsetterBindingAdaptersKt.bindInsets(this.collapsingToolbar, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
            this.contentLayout.setOnClickListener(menuClickListener);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            app.binding.ViewBindingAdapters2.setGoneUnless(this.recyclerView, mExpanded);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            app.binding.ViewBindingAdapters2.setGoneUnless(this.contentLayout, ActivityFlagGetValue);
        }
        // emojiTitle's text (0xc4) and visibility (0xc8) are separate blocks, so a text change
        // does not re-apply visibility and vice versa.
        if ((dirtyFlags & 0xc4L) != 0) {

            app.binding.ViewBindingAdapters2.setAnyText(this.emojiTitle, viewModelGoPremiumExtendedTextGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            app.binding.ViewBindingAdapters2.setGoneUnless(this.emojiTitle, viewModelGoPremiumVisibleGetValue);
        }
    }

    /**
     * sourceId 1 comes from menuClickListener on contentLayout and calls showGoPremium; sourceId 2
     * comes from backClickListener on backButton and passes the clicked view to showInvite. View
     * models are read at click time, and a null one or any other id makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variable for thread safety
        // com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel
        com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel mHomeActivityViewModel = this.mHomeActivityViewModel;
        // com.ixrito.app.ui.feature.home.HomeViewModel
        com.ixrito.app.ui.feature.home.HomeViewModel mHomeViewModel = this.mHomeViewModel;
        // com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel != null
        java.lang.Boolean mHomeActivityViewModelJavaLangObjectNull = null;
        // com.ixrito.app.ui.feature.home.HomeViewModel != null
        java.lang.Boolean mHomeViewModelJavaLangObjectNull = null;


        mHomeActivityViewModelJavaLangObjectNull = (mHomeActivityViewModel) != (null);
        mHomeViewModelJavaLangObjectNull = (mHomeViewModel) != (null);
        if (sourceId == 1) {
            if ((mHomeActivityViewModelJavaLangObjectNull)) {



                mHomeActivityViewModel.showGoPremium();
            }
        }
        else if (sourceId == 2) {
            if ((mHomeViewModelJavaLangObjectNull)) {



                mHomeViewModel.showInvite(callbackArg_0);
            }
        }
    }
}
