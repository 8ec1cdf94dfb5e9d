/*
 * Binds a profile screen's views to a HomeProfileViewModel using a 13-bit dirty mask. Each of
 * eleven LiveData values taken from the view model has its own observer slot (0–10) and dirty bit;
 * a change in slot N sets bit N, a new view model sets bit 11, and a full invalidate sets bit 12.
 * executeBindings takes the mask under the lock, re-reads only the LiveData whose own bit or bit
 * 11 or 12 is set, and pushes each value into its views through binding adapters. Click and
 * long-click listeners are created once in the constructor, attached only on a full invalidate,
 * and routed by numeric id to view-model actions.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.R;
import com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel;

/**
 * Implements both callback interfaces; their methods _internalCallbackOnClick and
 * _internalCallbackOnLongClick below read mViewModel at the moment they run, so a listener
 * attached before setViewModel still reaches the latest model.
 */
public class HomeProfileBinding extends ProfileHeaderBinding2 implements app.callback.ClickHandler.ClickCallback, app.click.LongClickCallbackListeners.LongClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids get fixed slots 15–21 in the bindings array, after slots 0–14, which
        // mapBindings fills from the layout itself; the casts in the constructor depend on these
        // exact numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left, 15);
        sViewsWithIds.put(R.id.guideline_right, 16);
        sViewsWithIds.put(R.id.upload_indicator, 17);
        sViewsWithIds.put(R.id.loading_profile, 18);
        sViewsWithIds.put(R.id.logged_out_layout, 19);
        sViewsWithIds.put(R.id.error_layout, 20);
        sViewsWithIds.put(R.id.snackbar_coordinator, 21);
    }
    /**
     * Listener fields are final and built once in the constructor, each wrapping this binding with
     * a fixed id; ids 1 and 3–12 are exactly the cases of _internalCallbackOnClick, and id 2
     * belongs to the long-click listener.
     */
    @Nullable
    public final android.view.View.OnClickListener profileClickListener;
    @Nullable
    public final android.view.View.OnClickListener settingsClickListener;
    @Nullable
    public final android.view.View.OnLongClickListener longClickListener;
    @Nullable
    public final android.view.View.OnClickListener editClickListener;
    @Nullable
    public final android.view.View.OnClickListener shareClickListener;
    @Nullable
    public final android.view.View.OnClickListener refreshClickListener;
    @Nullable
    public final android.view.View.OnClickListener followClickListener;
    @Nullable
    public final android.view.View.OnClickListener logoutClickListener;
    @Nullable
    public final android.view.View.OnClickListener retryClickListener;
    @Nullable
    public final android.view.View.OnClickListener menuClickListener;
    @Nullable
    public final android.view.View.OnClickListener reportClickListener;
    @Nullable
    public final android.view.View.OnClickListener blockClickListener;

    /**
     * 22 is the length of the bindings array, covering every slot index 0–21 that the next
     * constructor casts.
     */
    public HomeProfileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public HomeProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of LiveData observer slots, matching ids 0–10 used by
        // updateLiveDataRegistration and onFieldChange. Each bindings index is cast to the view
        // type the superclass expects in that position, so moving a view to another slot without
        // updating these casts fails with a ClassCastException at construction.
        super(bindingComponent, root, 11
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (com.ixrito.common.widget.CircularImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[21]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // mapBindings locates these fifteen views, slots 0–14, by their tags; the tags are cleared
        // once the views are held in fields, while the id-only views in slots 15–21 are not
        // touched.
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.button4.setTag(null);
        this.button5.setTag(null);
        this.button6.setTag(null);
        this.button7.setTag(null);
        this.motionLayout.setTag(null);
        this.startGuideline.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.handleText.setTag(null);
        this.bioText.setTag(null);
        this.countText.setTag(null);
        this.labelText.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        profileClickListener = new app.callback.ClickHandler(this, 11);
        settingsClickListener = new app.callback.ClickHandler(this, 7);
        // _internalCallbackOnLongClick ignores sourceId, so every long click delivered through
        // this listener calls logout.
        longClickListener = new app.click.LongClickCallbackListeners(this, 2);
        editClickListener = new app.callback.ClickHandler(this, 8);
        shareClickListener = new app.callback.ClickHandler(this, 3);
        refreshClickListener = new app.callback.ClickHandler(this, 1);
        followClickListener = new app.callback.ClickHandler(this, 9);
        logoutClickListener = new app.callback.ClickHandler(this, 4);
        retryClickListener = new app.callback.ClickHandler(this, 12);
        menuClickListener = new app.callback.ClickHandler(this, 10);
        reportClickListener = new app.callback.ClickHandler(this, 6);
        blockClickListener = new app.callback.ClickHandler(this, 5);
        // Sets bit 12 and schedules the first pass, which attaches all listeners and reads every
        // LiveData once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the mask: bit 12 alone is enough, because every read
                // and apply mask in executeBindings includes 0x1000, so one full pass rebinds
                // everything.
                mDirtyFlags = 0x1000L;
        }
        // requestRebind schedules executeBindings instead of running it inline, so several
        // invalidations before the next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value mDirtyFlags holds before the
            // constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the variable id for the view model, the same id notified in setViewModel; any
        // other id is left unhandled and reported by returning false, and a value of the wrong
        // type fails the cast with a ClassCastException.
        if (50 == variableId) {
            setViewModel((HomeProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 11 makes the next pass re-read all eleven LiveData from the new model and
            // re-register their observers, but listeners are not re-attached, as only bit 12 does
            // that. A null model still sets the bit; the pass then registers null in every slot
            // and applies null values.
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding's @Bindable view-model property about the change; the
        // view update itself comes from the requestRebind that follows.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so slot
        // N reaches the handler that sets bit N; an unknown slot returns false and schedules
        // nothing, while a true result makes the library request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.Level>) object, fieldId);
            case 1 :
                return onChangeName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFollowers((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeBio((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeBusy((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeEnabledA((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeEnabledB((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeCombinedState((com.ixrito.app.util.ext.CombinedLiveData<java.lang.String, java.lang.String, java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUser(androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.Level> ViewModelTemp, int fieldId) {
        // fieldId 0 means the whole LiveData value changed, the only kind these handlers react to;
        // any other id returns false and leaves the mask alone. The handlers below repeat this
        // test, each setting only its own bit, from 0x1 for slot 0 up to 0x400 for slot 10.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Same lock as executeBindings, which reads and clears the mask under this
                // monitor, so a bit set while a pass runs is kept for the next pass.
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    public final boolean onChangeName(androidx.lifecycle.LiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    public final boolean onChangeFollowers(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTemp, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    public final boolean onChangeCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTemp, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    public final boolean onChangeBio(androidx.lifecycle.LiveData<java.lang.String> ViewModelBio, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        return true;
    }
    public final boolean onChangeBusy(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTemp, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        return true;
    }
    public final boolean onChangeEnabledA(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTemp, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        return true;
    }
    public final boolean onChangeEnabledB(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTemp, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x80L;
        }
        return true;
    }
    public final boolean onChangeInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInput, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x100L;
        }
        return true;
    }
    public final boolean onChangeTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x200L;
        }
        return true;
    }
    public final boolean onChangeCombinedState(com.ixrito.app.util.ext.CombinedLiveData<java.lang.String, java.lang.String, java.lang.String> ViewModelCombinedState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x400L;
        }
        // Bits 11 and 12 are never set from these handlers; only setViewModel and invalidateAll
        // set them.
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: bits set by a LiveData change after this point
            // survive for the next pass instead of being wiped when this one ends.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start null and are filled only when their bit is dirty; each apply block further
        // down uses the same mask as its read block, so a skipped read is never applied.
        androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.Level> viewModelUser = null;
        com.ixrito.app.net.data.container.Level viewModelUserGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelFollowers = null;
        java.lang.Integer viewModelFollowersGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCount = null;
        java.lang.Integer viewModelCountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBio = null;
        java.lang.String viewModelBioGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBusy = null;
        java.lang.Boolean viewModelBusyGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnabledA = null;
        java.lang.Boolean viewModelEnabledAGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnabledB = null;
        java.lang.Boolean viewModelEnabledBGetValue = null;
        androidx.lifecycle.LiveData viewModelInput = null;
        java.lang.String viewModelInputGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.LiveData viewModelCombinedState = null;
        java.lang.String viewModelCombinedStateGetValue = null;
        // Read once into a local so every LiveData in this pass comes from the same model even if
        // setViewModel runs meanwhile.
        com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel viewModel = mViewModel;
        // 0x1fff covers all thirteen bits; with a zero mask nothing is read or applied.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each read block tests its own bit plus 0x1800, bits 11 and 12. Example: after only
            // onChangeName, dirtyFlags is 0x2; 0x2 & 0x1802 is non-zero so the name is re-read,
            // while 0x2 & 0x1801 is 0 and the Level is skipped.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUser()
                        viewModelUser = viewModel.getLevelLiveData();
                    }
                    // Registration runs even with a null view model: registering null clears slot
                    // 0's observer, so a previous model's LiveData no longer marks this binding
                    // dirty.
                    updateLiveDataRegistration(0, viewModelUser);


                    // The value is null while the LiveData holds none; that null is passed
                    // unchanged to the adapters.
                    if (viewModelUser != null) {
                        // read viewModel.getUser().getValue()
                        viewModelUserGetValue = viewModelUser.getValue();
                    }
                }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getName()
                        viewModelName = viewModel.getUserNameLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.getName().getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
                }
            if ((dirtyFlags & 0x1804L) != 0) {

                    // Slot 2 observes getAvatarVisibilityLiveData, whose Integer drives
                    // setTransitionState on the motion layout.
                    if (viewModel != null) {
                        // read viewModel.getFollowers()
                        viewModelFollowers = viewModel.getAvatarVisibilityLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelFollowers);


                    if (viewModelFollowers != null) {
                        // read viewModel.getFollowers().getValue()
                        viewModelFollowersGetValue = viewModelFollowers.getValue();
                    }
                }
            if ((dirtyFlags & 0x1808L) != 0) {

                    // Slot 3's Integer from getLevelTextLiveData ends up in setEmptyText on
                    // nameText.
                    if (viewModel != null) {
                        // read viewModel.getCount()
                        viewModelCount = viewModel.getLevelTextLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelCount);


                    if (viewModelCount != null) {
                        // read viewModel.getCount().getValue()
                        viewModelCountGetValue = viewModelCount.getValue();
                    }
                }
            if ((dirtyFlags & 0x1810L) != 0) {

                    // Slot 4's String from getStatusTextLiveData is set as plain text on
                    // handleText.
                    if (viewModel != null) {
                        // read viewModel.getBio()
                        viewModelBio = viewModel.getStatusTextLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelBio);


                    if (viewModelBio != null) {
                        // read viewModel.getBio().getValue()
                        viewModelBioGetValue = viewModelBio.getValue();
                    }
                }
            if ((dirtyFlags & 0x1820L) != 0) {

                    // Slot 5's Boolean from getLoggedInState feeds setGoneUnless for button3.
                    if (viewModel != null) {
                        // read viewModel.getBusy()
                        viewModelBusy = viewModel.getLoggedInState();
                    }
                    updateLiveDataRegistration(5, viewModelBusy);


                    if (viewModelBusy != null) {
                        // read viewModel.getBusy().getValue()
                        viewModelBusyGetValue = viewModelBusy.getValue();
                    }
                }
            if ((dirtyFlags & 0x1840L) != 0) {

                    // Slot 6 feeds setGoneUnless for button6; slot 7, in the next block, does the
                    // same for button2.
                    if (viewModel != null) {
                        // read viewModel.getEnabledA()
                        viewModelEnabledA = viewModel.getCanTrustLiveData();
                    }
                    updateLiveDataRegistration(6, viewModelEnabledA);


                    if (viewModelEnabledA != null) {
                        // read viewModel.getEnabledA().getValue()
                        viewModelEnabledAGetValue = viewModelEnabledA.getValue();
                    }
                }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEnabledB()
                        viewModelEnabledB = viewModel.getRefreshFlag();
                    }
                    updateLiveDataRegistration(7, viewModelEnabledB);


                    if (viewModelEnabledB != null) {
                        // read viewModel.getEnabledB().getValue()
                        viewModelEnabledBGetValue = viewModelEnabledB.getValue();
                    }
                }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getInput()
                        viewModelInput = viewModel.getCountTextLiveData();
                    }
                    updateLiveDataRegistration(8, viewModelInput);


                    // Slot 8 is held as raw LiveData, so its value is cast to String; a value of
                    // another type throws ClassCastException during the pass.
                    if (viewModelInput != null) {
                        // read viewModel.getInput().getValue()
                        viewModelInputGetValue = (java.lang.String) viewModelInput.getValue();
                    }
                }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    // Slot 9's String from getProgressTextLiveData goes to bioText.
                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelTitle = viewModel.getProgressTextLiveData();
                    }
                    updateLiveDataRegistration(9, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.getTitle().getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
                }
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCombinedState()
                        viewModelCombinedState = viewModel.getUserImageMergedLiveData();
                    }
                    updateLiveDataRegistration(10, viewModelCombinedState);


                    // Slot 10 is also raw, and its String value is later handed to
                    // loadAvatarImage.
                    if (viewModelCombinedState != null) {
                        // read viewModel.getCombinedState().getValue()
                        viewModelCombinedStateGetValue = (java.lang.String) viewModelCombinedState.getValue();
                    }
                }
        }
        // Only bit 12 reaches this block, so listeners and the two constant-argument adapters are
        // applied after construction and each invalidateAll, not on a view-model change; the
        // listeners need no re-attaching then, since they read the model at click time.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.button1.setOnClickListener(this.profileClickListener);
            this.button2.setOnClickListener(this.followClickListener);
            this.button3.setOnClickListener(this.settingsClickListener);
            this.button4.setOnClickListener(this.reportClickListener);
            this.button5.setOnClickListener(this.retryClickListener);
            this.button6.setOnClickListener(this.blockClickListener);
            this.button7.setOnClickListener(this.editClickListener);
            // Both adapters receive the constant TRUE, which is why they sit under the
            // full-invalidate bit rather than any data bit.
            app.binding.ViewBindingAdapters2.setMotionMinHeightInset(this.motionLayout, java.lang.Boolean.TRUE);
            app.binding.ViewBindingAdapters2.setGuidelineInsetTopMotion(this.startGuideline, java.lang.Boolean.TRUE);
            // avatarImage carries both a click listener (id 1) and a long-click listener (id 2).
            this.avatarImage.setOnClickListener(this.refreshClickListener);
            this.avatarImage.setOnLongClickListener(this.longClickListener);
            this.handleText.setOnClickListener(this.shareClickListener);
            this.bioText.setOnClickListener(this.logoutClickListener);
            this.labelText.setOnClickListener(this.menuClickListener);
        }
        // From here each apply block repeats the mask of the read block that produced its value;
        // the value may be null when the model, the LiveData or its value is null.
        if ((dirtyFlags & 0x1880L) != 0) {

            app.binding.ViewBindingAdapters2.setGoneUnless(this.button2, viewModelEnabledBGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            app.binding.ViewBindingAdapters2.setGoneUnless(this.button3, viewModelBusyGetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            app.binding.ViewBindingAdapters2.setGoneUnless(this.button6, viewModelEnabledAGetValue);
        }
        // The Level from slot 0 feeds three views: button7's tint, avatarImage's level image and
        // handleText's level text.
        if ((dirtyFlags & 0x1801L) != 0) {

            app.binding.ViewBindingAdapters2.bindLevelBackgroundTint(this.button7, viewModelUserGetValue);
            app.binding.LevelBindingAdapters.setLevelImage(this.avatarImage, viewModelUserGetValue);
            app.binding.LevelBindingAdapters.setLevelText(this.handleText, viewModelUserGetValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            app.binding.ViewBindingAdapters2.setTransitionState(this.motionLayout, viewModelFollowersGetValue);
        }
        // avatarImage is also set by setLevelImage above; with bits 0 and 10 both dirty, this call
        // runs after that one in the same pass.
        if ((dirtyFlags & 0x1c00L) != 0) {

            app.binding.ImageBindingAdapters.loadAvatarImage(this.avatarImage, viewModelCombinedStateGetValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            app.binding.ViewBindingAdapters2.setEmptyText(this.nameText, viewModelCountGetValue);
        }
        // handleText also receives setLevelText above; with bits 0 and 4 both dirty, this setText
        // runs later and is applied last.
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.handleText, viewModelBioGetValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bioText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelInputGetValue);
        }
        // labelText shows slot 1, the value of getUserNameLiveData.
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelNameGetValue);
        }
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {


        // localize variables for thread safety
        // viewModel
        com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.logout()
        boolean viewModelLogout = false;



        // logout's boolean becomes the long click's consumed result; with no view model the method
        // returns false, reporting the long click as not consumed.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelLogout = viewModel.logout();
        }
        return viewModelLogout;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // sourceId is the id given to a ClickHandler in the constructor and callbackArg_0 is the
        // clicked view; an id with no case does nothing, as does every case when no view model is
        // set.
        switch(sourceId) {
            // Id 5 is blockClickListener on button6, the only action here that receives the
            // clicked view.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showLevelDialog(callbackArg_0);
                }
                break;
            }
            // Id 3 is shareClickListener on handleText; ids 3, 4 and 8 all call showUserSettings.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showUserSettings();
                }
                break;
            }
            // Id 12 is retryClickListener on button5.
            case 12: {
                // localize variables for thread safety
                // viewModel
                com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.triggerRefresh();
                }
                break;
            }
            // Id 4 is logoutClickListener on bioText.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showUserSettings();
                }
                break;
            }
            // Id 11 is profileClickListener on button1.
            case 11: {
                // localize variables for thread safety
                // viewModel
                com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showLogin();
                }
                break;
            }
            // Id 1 is refreshClickListener on avatarImage, whose long click goes to logout
            // instead.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showChangeProfilePicture();
                }
                break;
            }
            // Id 7 is settingsClickListener on button3, whose visibility is bound to slot 5
            // through setGoneUnless.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showSettings();
                }
                break;
            }
            // Id 8 is editClickListener on button7.
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showUserSettings();
                }
                break;
            }
            // Id 9 is followClickListener on button2.
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showBuy();
                }
                break;
            }
            // Id 10 is menuClickListener on labelText.
            case 10: {
                // localize variables for thread safety
                // viewModel
                com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showAdmin();
                }
                break;
            }
            // Id 6 is reportClickListener on button4.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showUserUpVotes();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.user
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.followers
        flag 3 (0x8L): viewModel.count
        flag 4 (0x10L): viewModel.bio
        flag 5 (0x20L): viewModel.busy
        flag 6 (0x40L): viewModel.enabledA
        flag 7 (0x80L): viewModel.enabledB
        flag 8 (0x100L): viewModel.input
        flag 9 (0x200L): viewModel.title
        flag 10 (0x400L): viewModel.combinedState
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
