/*
 * Binds a profile header layout to a HomeProfileViewModel. Eleven LiveData properties of the view
 * model feed the text, visibility, tint, avatar image and motion state of the header views, and
 * eleven click and long-click handlers send touches back to the view model. All change tracking
 * lives in one bit set, dirtyFlags. LiveData emissions, setViewModel and invalidateAll each set
 * bits, and executeBindings takes and clears the set under the instance lock, then touches only
 * the views whose inputs are marked. The constructor must end in invalidateAll so that the first
 * pass attaches the listeners and inset adapters, which later passes skip.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.generated.callback.OnClickListener;
import com.ixrito.app.generated.callback.OnLongClickListener;
import com.ixrito.quotes.R;

/**
 * Implements both listener callback interfaces so that the listener objects built in the
 * constructor can call back into _internalCallbackOnClick and _internalCallbackOnLongClick with
 * their source id.
 */
public class FragmentProfileHeaderBindingImpl extends FragmentProfileHeaderBinding
        implements OnClickListener.Listener, OnLongClickListener.Listener {

    /**
     * No included layouts here, so mapBindings receives null and creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to binding slots for views that are looked up by id. The private constructor
     * casts each slot to a fixed super-constructor argument, so an index changed here must also
     * change there.
     */
    @Nullable
    private static final SparseIntArray ID_TO_INDEX;
    static {
        INCLUDES = null;

        // Slots 0 to 13 belong to the fourteen views whose tags the constructor clears. Slots 14
        // to 20 hold the rest, which together fill the 21-slot array given to mapBindings.
        ID_TO_INDEX = new SparseIntArray();
        ID_TO_INDEX.put(R.id.guideline_left, 14);
        ID_TO_INDEX.put(R.id.guideline_right, 15);
        ID_TO_INDEX.put(R.id.upload_indicator, 16);
        ID_TO_INDEX.put(R.id.loading_profile, 17);
        ID_TO_INDEX.put(R.id.logged_out_layout, 18);
        ID_TO_INDEX.put(R.id.error_layout, 19);
        ID_TO_INDEX.put(R.id.snackbar_coordinator, 20);
    }
    // listeners
    @NonNull
    private final View.OnClickListener clickListener4;
    /**
     * Listener fields are final and built once in the constructor. The number in each name is the
     * source id it was created with, and that id is what the callback switch maps to a view-model
     * method.
     */
    @NonNull
    private final View.OnClickListener clickListener7;
    @NonNull
    private final View.OnClickListener clickListener5;
    @NonNull
    private final View.OnClickListener clickListener1;
    @NonNull
    private final View.OnClickListener clickListener8;
    @NonNull
    private final View.OnClickListener clickListener6;
    @NonNull
    private final View.OnLongClickListener longClickListener2;
    @NonNull
    private final View.OnClickListener clickListener9;
    @NonNull
    private final View.OnClickListener clickListener3;
    @NonNull
    private final View.OnClickListener clickListener11;
    @NonNull
    private final View.OnClickListener clickListener10;
    // dirty flags
    private long dirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks the inflated tree under root into a 21-slot array,
     * using ID_TO_INDEX for the views found by id, and the private constructor then unpacks that
     * array.
     */
    public FragmentProfileHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, INCLUDES, ID_TO_INDEX));
    }
    /**
     * Passes 11 as the local field count, one observable slot for each LiveData registered in
     * executeBindings under slots 0 to 10. Adding an observed property needs this count raised, a
     * new bit and a matching onFieldChange case.
     */
    private FragmentProfileHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (com.ixrito.common.widget.CircularImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[20]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Drops the marker tags that mapping relied on. avatarImage's tag is later overwritten
        // with the view model's avatar tag value, so it stays null only until the first pass.
        this.shareButton.setTag(null);
        this.followButton.setTag(null);
        this.editButton.setTag(null);
        this.settingsButton.setTag(null);
        this.logoutButton.setTag(null);
        this.levelButton.setTag(null);
        this.motionLayout.setTag(null);
        this.guidelineBegin.setTag(null);
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        this.levelText.setTag(null);
        this.usernameText.setTag(null);
        this.bioText.setTag(null);
        this.subtitleText.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        clickListener4 = new OnClickListener(this, 4);
        // Each listener captures this binding and its source id. The id, not the field, decides
        // which view-model method a click reaches.
        clickListener7 = new OnClickListener(this, 7);
        clickListener5 = new OnClickListener(this, 5);
        clickListener1 = new OnClickListener(this, 1);
        clickListener8 = new OnClickListener(this, 8);
        clickListener6 = new OnClickListener(this, 6);
        longClickListener2 = new OnLongClickListener(this, 2);
        clickListener9 = new OnClickListener(this, 9);
        clickListener3 = new OnClickListener(this, 3);
        clickListener11 = new OnClickListener(this, 11);
        clickListener10 = new OnClickListener(this, 10);
        // Must come after the listeners are assigned. It replaces the initial -1 in dirtyFlags
        // with 0x1000 and schedules the first pass, which attaches these listeners to the views.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than ORing them. 0x1000 alone is enough because every mask
     * tested in executeBindings includes 0x1000, so the next pass re-reads all eleven properties
     * and also reattaches the listeners and inset adapters.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1000L;
        }
        // Schedules executeBindings instead of running it inline, so several invalidations before
        // the next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending, including a bit from setViewModel or a LiveData
            // emission whose pass has not run yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 is the id this binding also passes to notifyPropertyChanged for viewModel. Any other
        // id returns false so the caller can tell that this layout has no such variable. A value
        // that is not a HomeProfileViewModel under id 45 throws ClassCastException at the cast.
        if (45 == variableId) {
            setViewModel((com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x800, which every per-property mask includes. The next pass therefore fetches all
     * eleven LiveData objects from the new model and moves the observers onto them. It leaves
     * 0x1000 clear, so listeners are not reattached: for flags 0x800, 0x800 & 0x1801 is nonzero
     * but 0x800 & 0x1000 is zero.
     */
    @Override
    public void setViewModel(@Nullable com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        // Lets anything observing this binding learn that the viewModel variable changed.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * Called when an observed slot emits. localFieldId is the slot number given to
     * updateLiveDataRegistration, and each case casts to the type registered in that slot. A true
     * result asks the base class to schedule a rebind, while an unknown slot returns false and
     * nothing is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onField0Changed((androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.Level>) object, fieldId);
            case 1 :
                return onField1Changed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onField2Changed((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onField3Changed((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onField4Changed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onField5Changed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onField6Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onField7Changed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onField8Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onField9Changed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onCombinedField10Changed((com.ixrito.app.util.ext.CombinedLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every per-slot handler follows the same rule. Only fieldId 0, the id for a change of the
     * LiveData value, sets the slot's bit, which is 1 shifted left by the slot number (slot 0
     * gives 0x1, slot 4 gives 0x10). Any other fieldId leaves the flags untouched and returns
     * false.
     */
    private boolean onField0Changed(androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.Level> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onField1Changed(androidx.lifecycle.LiveData<java.lang.String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onField2Changed(androidx.lifecycle.LiveData<java.lang.Integer> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onField3Changed(androidx.lifecycle.LiveData<java.lang.Integer> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onField4Changed(androidx.lifecycle.LiveData<java.lang.String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onField5Changed(androidx.lifecycle.LiveData<java.lang.Boolean> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onField6Changed(androidx.lifecycle.MutableLiveData<java.lang.String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onField7Changed(androidx.lifecycle.LiveData<java.lang.Boolean> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onField8Changed(androidx.lifecycle.MutableLiveData<java.lang.String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onField9Changed(androidx.lifecycle.LiveData<java.lang.String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets 0x400. The cast here means the object registered in slot 10 must be a
     * CombinedLiveData, or this case throws ClassCastException.
     */
    private boolean onCombinedField10Changed(com.ixrito.app.util.ext.CombinedLiveData<java.lang.String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass in two phases. First it refreshes the LiveData blocks whose masks
     * match the taken flags, then it applies the values it read to the views under the same masks.
     * The locals start as null, so a missing view model or a LiveData without a value reaches the
     * adapters as null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock. A bit set by an emission while this pass
        // runs survives for the next pass instead of being wiped at the end.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer viewModelTitleTextResValue = null;
        java.lang.String viewModelUsernameTextValue = null;
        java.lang.Integer viewModelTransitionStateValue = null;
        java.lang.String viewModelAvatarTagValue = null;
        java.lang.Boolean viewModelEditVisibleValue = null;
        // viewModel is read once into a local so that all eleven reads in this pass come from the
        // same model, even if setViewModel runs meanwhile.
        com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel viewModel = this.viewModel;
        java.lang.String viewModelSubtitleTextValue = null;
        java.lang.Boolean viewModelFollowVisibleValue = null;
        java.lang.String viewModelAvatarUrlValue = null;
        java.lang.String viewModelLevelTextValue = null;
        java.lang.String viewModelBioTextValue = null;
        com.ixrito.app.net.data.container.Level viewModelLevelValue = null;
        // 0x1fff covers bits 0 to 12: the eleven property bits, 0x800 for viewModel and 0x1000 for
        // invalidateAll. With none of them set, no LiveData is re-read.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each property mask is that property's own bit plus 0x800 and 0x1000. Example: the
            // level LiveData emits, so the flags are 0x1. 0x1 & 0x1801 is 0x1 and this block runs,
            // while 0x1 & 0x1802 is zero and the subtitle block is skipped.
            if ((dirtyFlags & 0x1801L) != 0) {

                    // read viewModel.getLevel()
                    androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.Level> viewModelLevel = null;
                    if (viewModel != null) {
                        // read viewModel.getLevel()
                        viewModelLevel = viewModel.getLevel();
                    }
                    // Moves the observer for slot 0 onto the current LiveData. When no view model
                    // is set, null is passed and slot 0 is left without a source. The slot number
                    // must match the onFieldChange case that casts it.
                    updateLiveDataRegistration(0, viewModelLevel);


                    if ((dirtyFlags & 0x1801L) != 0) {

                            // getValue can still be null before the LiveData holds a value, and
                            // that null then flows to all three level adapters.
                            if (viewModelLevel != null) {
                                // read viewModel.getLevel().getValue()
                                viewModelLevelValue = viewModelLevel.getValue();
                            }
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    // read viewModel.getSubtitleText()
                    androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitleText = null;
                    if (viewModel != null) {
                        // read viewModel.getSubtitleText()
                        viewModelSubtitleText = viewModel.getSubtitleText();
                    }
                    // Slot 1 is the subtitle text and follows the same steps as slot 0, with mask
                    // 0x1802.
                    updateLiveDataRegistration(1, viewModelSubtitleText);


                    if ((dirtyFlags & 0x1802L) != 0) {

                            if (viewModelSubtitleText != null) {
                                // read viewModel.getSubtitleText().getValue()
                                viewModelSubtitleTextValue = viewModelSubtitleText.getValue();
                            }
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    // read viewModel.getTransitionState()
                    androidx.lifecycle.LiveData<java.lang.Integer> viewModelTransitionState = null;
                    if (viewModel != null) {
                        // read viewModel.getTransitionState()
                        viewModelTransitionState = viewModel.getTransitionState();
                    }
                    // Slot 2 is the motion transition state. Its Integer, null included, is later
                    // passed to bindTransitionToState.
                    updateLiveDataRegistration(2, viewModelTransitionState);


                    if ((dirtyFlags & 0x1804L) != 0) {

                            if (viewModelTransitionState != null) {
                                // read viewModel.getTransitionState().getValue()
                                viewModelTransitionStateValue = viewModelTransitionState.getValue();
                            }
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    // read viewModel.getTitleTextRes()
                    androidx.lifecycle.LiveData<java.lang.Integer> viewModelTitleTextRes = null;
                    if (viewModel != null) {
                        // read viewModel.getTitleTextRes()
                        viewModelTitleTextRes = viewModel.getTitleTextRes();
                    }
                    // Slot 3 carries a string resource id as an Integer, not text.
                    // bindTextResource resolves it for titleText.
                    updateLiveDataRegistration(3, viewModelTitleTextRes);


                    if ((dirtyFlags & 0x1808L) != 0) {

                            if (viewModelTitleTextRes != null) {
                                // read viewModel.getTitleTextRes().getValue()
                                viewModelTitleTextResValue = viewModelTitleTextRes.getValue();
                            }
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    // read viewModel.getLevelText()
                    androidx.lifecycle.LiveData<java.lang.String> viewModelLevelText = null;
                    if (viewModel != null) {
                        // read viewModel.getLevelText()
                        viewModelLevelText = viewModel.getLevelText();
                    }
                    updateLiveDataRegistration(4, viewModelLevelText);


                    if ((dirtyFlags & 0x1810L) != 0) {

                            if (viewModelLevelText != null) {
                                // read viewModel.getLevelText().getValue()
                                viewModelLevelTextValue = viewModelLevelText.getValue();
                            }
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    // read viewModel.getEditVisible()
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEditVisible = null;
                    if (viewModel != null) {
                        // read viewModel.getEditVisible()
                        viewModelEditVisible = viewModel.getEditVisible();
                    }
                    // Slot 5 is a Boolean for the edit button's visibility and slot 7 does the
                    // same for the follow button. Both values may be null and are handed to
                    // bindVisibleWhenTrue unchanged.
                    updateLiveDataRegistration(5, viewModelEditVisible);


                    if ((dirtyFlags & 0x1820L) != 0) {

                            if (viewModelEditVisible != null) {
                                // read viewModel.getEditVisible().getValue()
                                viewModelEditVisibleValue = viewModelEditVisible.getValue();
                            }
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    // read viewModel.getAvatarTag()
                    androidx.lifecycle.LiveData<java.lang.String> viewModelAvatarTag = null;
                    if (viewModel != null) {
                        // read viewModel.getAvatarTag()
                        viewModelAvatarTag = viewModel.getAvatarTag();
                    }
                    // Slot 6 is a MutableLiveData, which matches the cast in onFieldChange case 6.
                    // This binding only reads from it and never writes to it.
                    updateLiveDataRegistration(6, viewModelAvatarTag);


                    if ((dirtyFlags & 0x1840L) != 0) {

                            if (viewModelAvatarTag != null) {
                                // read viewModel.getAvatarTag().getValue()
                                viewModelAvatarTagValue = viewModelAvatarTag.getValue();
                            }
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    // read viewModel.getFollowVisible()
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFollowVisible = null;
                    if (viewModel != null) {
                        // read viewModel.getFollowVisible()
                        viewModelFollowVisible = viewModel.getFollowVisible();
                    }
                    updateLiveDataRegistration(7, viewModelFollowVisible);


                    if ((dirtyFlags & 0x1880L) != 0) {

                            if (viewModelFollowVisible != null) {
                                // read viewModel.getFollowVisible().getValue()
                                viewModelFollowVisibleValue = viewModelFollowVisible.getValue();
                            }
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    // read viewModel.getBioText()
                    androidx.lifecycle.LiveData<java.lang.String> viewModelBioText = null;
                    if (viewModel != null) {
                        // read viewModel.getBioText()
                        viewModelBioText = viewModel.getBioText();
                    }
                    // Slot 8 is also a MutableLiveData, as case 8 of onFieldChange expects.
                    updateLiveDataRegistration(8, viewModelBioText);


                    if ((dirtyFlags & 0x1900L) != 0) {

                            if (viewModelBioText != null) {
                                // read viewModel.getBioText().getValue()
                                viewModelBioTextValue = viewModelBioText.getValue();
                            }
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    // read viewModel.getUsernameText()
                    androidx.lifecycle.LiveData<java.lang.String> viewModelUsernameText = null;
                    if (viewModel != null) {
                        // read viewModel.getUsernameText()
                        viewModelUsernameText = viewModel.getUsernameText();
                    }
                    updateLiveDataRegistration(9, viewModelUsernameText);


                    if ((dirtyFlags & 0x1a00L) != 0) {

                            if (viewModelUsernameText != null) {
                                // read viewModel.getUsernameText().getValue()
                                viewModelUsernameTextValue = viewModelUsernameText.getValue();
                            }
                    }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {

                    // read viewModel.getAvatarUrl()
                    androidx.lifecycle.LiveData<java.lang.String> viewModelAvatarUrl = null;
                    if (viewModel != null) {
                        // read viewModel.getAvatarUrl()
                        viewModelAvatarUrl = viewModel.getAvatarUrl();
                    }
                    // Slot 10 holds the avatar URL source. Whatever getAvatarUrl returns must also
                    // be a CombinedLiveData, because case 10 of onFieldChange casts it to that
                    // type.
                    updateLiveDataRegistration(10, viewModelAvatarUrl);


                    if ((dirtyFlags & 0x1c00L) != 0) {

                            if (viewModelAvatarUrl != null) {
                                // read viewModel.getAvatarUrl().getValue()
                                viewModelAvatarUrlValue = viewModelAvatarUrl.getValue();
                            }
                    }
            }
        }
        // Runs only on a pass that follows invalidateAll. Listeners and inset adapters do not
        // depend on the view model, because the click callbacks read this.viewModel at click time,
        // so a view-model change (0x800) alone does not repeat this block.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.shareButton.setOnClickListener(clickListener10);
            this.followButton.setOnClickListener(clickListener8);
            this.editButton.setOnClickListener(clickListener6);
            this.settingsButton.setOnClickListener(clickListener5);
            this.logoutButton.setOnClickListener(clickListener11);
            this.levelButton.setOnClickListener(clickListener7);
            // Both inset adapters receive a constant TRUE, so applying them once per invalidation
            // is enough.
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.applyMotionMinHeightInsets(this.motionLayout, java.lang.Boolean.TRUE);
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindGuidelineBeginInsetAndSets(this.guidelineBegin, java.lang.Boolean.TRUE);
            this.avatarImage.setOnClickListener(clickListener1);
            // avatarImage takes two listeners: a short click reports id 1 to the click callback
            // and a long click reports id 2 to the long-click callback.
            this.avatarImage.setOnLongClickListener(longClickListener2);
            this.levelText.setOnClickListener(clickListener3);
            this.usernameText.setOnClickListener(clickListener4);
            this.subtitleText.setOnClickListener(clickListener9);
        }
        // Each apply block depends only on the local read under the same mask, so a view is
        // touched only when its own source, the view model or the full-refresh bit changed.
        if ((dirtyFlags & 0x1880L) != 0) {

            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindVisibleWhenTrue(this.followButton, viewModelFollowVisibleValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindVisibleWhenTrue(this.editButton, viewModelEditVisibleValue);
        }
        // One level value drives three views from the same snapshot: the levelButton tint, the
        // avatarImage level state and the levelText colour.
        if ((dirtyFlags & 0x1801L) != 0) {

            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindLevelTint(this.levelButton, viewModelLevelValue);
            com.ixrito.app.ui.binding.LevelBindingsKt.setLevelState(this.avatarImage, viewModelLevelValue);
            com.ixrito.app.ui.binding.LevelBindingsKt.setLevelTextColor(this.levelText, viewModelLevelValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindTransitionToState(this.motionLayout, viewModelTransitionStateValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // Sets avatarImage's view tag to the avatar tag string, which is null while that
            // LiveData has no value.
            this.avatarImage.setTag(viewModelAvatarTagValue);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // The avatar is reloaded only when the URL source, the view model or the full-refresh
            // bit changed, not when other profile text changes.
            com.ixrito.app.ui.binding.ImageBindingKt.loadAvatar(this.avatarImage, viewModelAvatarUrlValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindTextResource(this.titleText, viewModelTitleTextResValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text matches the
            // current one, which avoids needless relayouts on repeated values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, viewModelLevelTextValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameText, viewModelUsernameTextValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bioText, viewModelBioTextValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleTextValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel viewModel = this.viewModel;
        // sourceId is the id a listener was built with. Each case re-reads this.viewModel and
        // calls one view-model method only when it is non-null, so clicks made before setViewModel
        // are dropped.
        boolean viewModelJavaLangObjectNull = false;



        // Ids follow the attachments in executeBindings: 1 avatar, 5 settings, 6 edit, 8 follow, 9
        // subtitle, 10 share and 11 logout, while 3, 4 and 7 all call onLevelClicked. An id with
        // no case is ignored.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLevelClicked();
                }
                break;
            }
            case 7: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLevelClicked();
                }
                break;
            }
            case 5: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSettingsClicked();
                }
                break;
            }
            case 1: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAvatarClicked();
                }
                break;
            }
            case 8: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFollowClicked();
                }
                break;
            }
            case 6: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onEditClicked();
                }
                break;
            }
            case 3: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLevelClicked();
                }
                break;
            }
            case 9: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSubtitleClicked();
                }
                break;
            }
            case 10: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onShareClicked();
                }
                break;
            }
            case 11: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLogoutClicked();
                }
                break;
            }
        }
        return;
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel viewModel = this.viewModel;
        // Only listener id 2 on avatarImage reaches this callback, so sourceId is not checked. The
        // view model's answer is returned to the long-click listener. With no view model the
        // result is false, which Android treats as not handled.
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onAvatarLongClicked()
        boolean viewModelAvatarLongClicked = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelAvatarLongClicked = viewModel.onAvatarLongClicked();
        }
        return viewModelAvatarLongClicked;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getLevel()
        flag 1 (0x2L): viewModel.getSubtitleText()
        flag 2 (0x4L): viewModel.getTransitionState()
        flag 3 (0x8L): viewModel.getTitleTextRes()
        flag 4 (0x10L): viewModel.getLevelText()
        flag 5 (0x20L): viewModel.getEditVisible()
        flag 6 (0x40L): viewModel.getAvatarTag()
        flag 7 (0x80L): viewModel.getFollowVisible()
        flag 8 (0x100L): viewModel.getBioText()
        flag 9 (0x200L): viewModel.getUsernameText()
        flag 10 (0x400L): viewModel.getAvatarUrl()
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
