/*
 * Binds a CardViewModel to a screen made of header, content, progress, footer, list, action
 * button, swipe refresher and empty views. setProfileState marks the model dirty and asks for a
 * rebind. executeBindings then reads each of ten LiveData sources, registers each in its own slot,
 * and updates only the views whose bits are set. When a registered source changes, onFieldChange
 * routes its slot to a handler that sets that source's bit, so the next pass touches a single
 * view. Button clicks and swipe refreshes come back through the two callbacks and go to the
 * current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel;
import app.ui.card.CardViewModel;
import app.util.TriFunction;
import app.ui.databinding.BindingsKt;
import com.ixrito.common.inset.InsetterBindingAdaptersKt;
import app.ui.homeactivity.ClickCallback;
import app.ui.homeactivity.HomeActivityRefreshListener;

public class HomeActivityBindingImpl extends FragmentCardBinding  implements ClickCallback.ClickHandler, HomeActivityRefreshListener.RefreshHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views looked up by id, so mapBindings finds every view by its
        // binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final FrameLayout containerLayout;
    // listeners
    @Nullable
    public final View.OnClickListener mOnClickListener;
    /**
     * Both listeners are created once in the constructor and are attached to their views only in
     * the full-invalidate pass of executeBindings.
     */
    @Nullable
    public final SwipeRefreshLayout.OnRefreshListener mOnRefreshListener;

    /**
     * Collects the nine tagged views into an array with indexes 0 to 8 and hands it to the array
     * constructor.
     */
    public HomeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public HomeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the observable slot count, one slot per LiveData source read in executeBindings
        // (slots 0 to 9). The casts fix which index holds which view; for example, index 2 is the
        // RecyclerView and index 1 the SwipeRefreshLayout.
        super(bindingComponent, root, 10
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[4]
            , (LinearProgressIndicator) bindings[7]
            , (FrameLayout) bindings[6]
            , (RecyclerView) bindings[2]
            , (MaterialButton) bindings[8]
            , (SwipeRefreshLayout) bindings[1]
            , (FrameLayout) bindings[5]
            );
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.header.setTag(null);
        this.content.setTag(null);
        this.progress.setTag(null);
        this.footer.setTag(null);
        // The root FrameLayout sits at index 0 and is kept in this class rather than in the
        // superclass.
        this.containerLayout = (FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.list.setTag(null);
        this.actionButton.setTag(null);
        this.refresher.setTag(null);
        this.empty.setTag(null);
        // Marks the root view so this binding can later be retrieved from it.
        setRootTag(root);
        // listeners
        mOnClickListener = new ClickCallback(this, 2);
        mOnRefreshListener = new HomeActivityRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 12 (0x1000) rather than ORing it in. Every mask in
                // executeBindings contains that bit, so the next pass re-reads all ten sources and
                // re-attaches the listeners and insets.
                mDirtyFlags = 0x1000L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x1000 bit left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 17 and 50 return false, so a caller can tell that the variable is not
        // used by this layout. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (17 == variableId) {
            setActivityViewModel((HomeActivityViewModel) variable);
        }
        else if (50 == variableId) {
            setProfileState((CardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityViewModel(@Nullable HomeActivityViewModel ActivityViewModel) {
        // Only stores the model: no bit is set, no rebind is requested, and executeBindings never
        // reads this field.
        this.mActivityViewModel = ActivityViewModel;
    }
    @Override
    public void setProfileState(@Nullable CardViewModel ProfileState) {
        // Bit 11 (0x800) is part of all ten per-source masks. A new model therefore makes the next
        // pass re-register every slot against the new model's sources and refresh every bound
        // view.
        this.mProfileState = ProfileState;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Observers of this binding hear about property 50 before the rebind is scheduled.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration. Returning true
        // tells the base class a rebind is needed; false, including for any unknown slot, ignores
        // the change.
        switch (localFieldId) {
            case 0 :
                return onChangeCombinedState((TriFunction<Boolean, Boolean, Boolean>) object, fieldId);
            case 1 :
                return onChangeLiveHeader((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeLiveTabs((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeRefreshingData((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeLiveEmpty((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeLiveLoading((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeProgressData((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeLiveFlag((LiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeCombinedEmpty((TriFunction<Boolean, Boolean, Boolean>) object, fieldId);
            case 9 :
                return onChangeMutableToggle((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0; its bit 0x1 drives the header's visibility.
     */
    public final boolean onChangeCombinedState(TriFunction<Boolean, Boolean, Boolean> TwoD, int fieldId) {
        // A LiveData update arrives with fieldId 0; any other id is ignored. Each handler below
        // works the same way with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1; its bit 0x2 drives the empty view's visibility.
     */
    public final boolean onChangeLiveHeader(LiveData<Boolean> OneD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2; its bit 0x4 drives the action button's visibility.
     */
    public final boolean onChangeLiveTabs(LiveData<Boolean> OneD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3; its bit 0x8 re-passes this LiveData to the list's bottom-reached adapter.
     */
    public final boolean onChangeRefreshingData(MutableLiveData<Boolean> MutableOneD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4; its bit 0x10 drives the content view's visibility.
     */
    public final boolean onChangeLiveEmpty(LiveData<Boolean> OneD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5; its bit 0x20 drives the footer's visibility.
     */
    public final boolean onChangeLiveLoading(LiveData<Boolean> OneD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6; its bit 0x40 enables or disables swipe refresh.
     */
    public final boolean onChangeProgressData(MutableLiveData<Boolean> MutableOneD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7; its bit 0x80 drives the animated hide of the refresher and list.
     */
    public final boolean onChangeLiveFlag(LiveData<Boolean> OneD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8; its bit 0x100 drives the progress bar's animated visibility.
     */
    public final boolean onChangeCombinedEmpty(TriFunction<Boolean, Boolean, Boolean> TwoD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9; its bit 0x200 drives the refresher's spinning state.
     */
    public final boolean onChangeMutableToggle(MutableLiveData<Boolean> MutableOneD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. Changes that arrive while views are updated set fresh
        // bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one model even if setProfileState runs
        // meanwhile.
        CardViewModel profileState = this.mProfileState;
        // Every read defaults to null, so a null model or a null LiveData reaches the view
        // adapters as a null value.
        TriFunction<Boolean, Boolean, Boolean> profileStateCombinedState = null;
        Boolean profileStateCombinedStateGetValue = null;
        LiveData<Boolean> profileStateLiveHeader = null;
        Boolean profileStateLiveHeaderGetValue = null;
        LiveData<Boolean> profileStateLiveTabs = null;
        Boolean profileStateLiveTabsGetValue = null;
        MutableLiveData<Boolean> profileStateRefreshingData = null;
        Boolean profileStateRefreshingDataGetValue = null;
        LiveData<Boolean> profileStateLiveEmpty = null;
        Boolean profileStateLiveEmptyGetValue = null;
        LiveData<Boolean> profileStateLiveLoading = null;
        Boolean profileStateLiveLoadingGetValue = null;
        MutableLiveData<Boolean> profileStateProgressData = null;
        Boolean profileStateProgressDataGetValue = null;
        LiveData<Boolean> profileStateLiveFlag = null;
        Boolean profileStateLiveFlagGetValue = null;
        TriFunction<Boolean, Boolean, Boolean> profileStateCombinedEmpty = null;
        Boolean profileStateCombinedEmptyGetValue = null;
        MutableLiveData<Boolean> profileStateMutableToggle = null;
        Boolean profileStateMutableToggleGetValue = null;

        // 0x1bff covers bits 0 to 9, 11 and 12. With none of them set, no source is read or
        // re-registered.
        if ((dirtyFlags & 0x1bffL) != 0) {


            // A source is read when its own bit, the model bit 0x800 or the all bit 0x1000 is set.
            // For example, a liveEmpty change sets only 0x10, so only the 0x1810 branch runs and
            // only the content view changes. A new model sets 0x800, and every branch runs.
            if ((dirtyFlags & 0x1801L) != 0) {
                        if (profileState != null) {
                            profileStateCombinedState = profileState.getCombinedState();
                        }
                        // Registers the source in slot 0 before reading it, replacing whatever
                        // that slot observed before. A null source leaves the slot observing
                        // nothing.
                        updateLiveDataRegistration(0, profileStateCombinedState);


                        if (profileStateCombinedState != null) {
                            // The value read here is used for this pass; later changes arrive
                            // through onFieldChange.
                            profileStateCombinedStateGetValue = (Boolean) profileStateCombinedState.getValue();
                        }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                        if (profileState != null) {
                            profileStateLiveHeader = profileState.getLiveHeader();
                        }
                        updateLiveDataRegistration(1, profileStateLiveHeader);


                        if (profileStateLiveHeader != null) {
                            profileStateLiveHeaderGetValue = profileStateLiveHeader.getValue();
                        }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                        if (profileState != null) {
                            profileStateLiveTabs = profileState.getLiveTabs();
                        }
                        updateLiveDataRegistration(2, profileStateLiveTabs);


                        if (profileStateLiveTabs != null) {
                            profileStateLiveTabsGetValue = profileStateLiveTabs.getValue();
                        }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                        if (profileState != null) {
                            profileStateRefreshingData = profileState.getRefreshingData();
                        }
                        updateLiveDataRegistration(3, profileStateRefreshingData);


                        if (profileStateRefreshingData != null) {
                            profileStateRefreshingDataGetValue = profileStateRefreshingData.getValue();
                        }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                        if (profileState != null) {
                            profileStateLiveEmpty = profileState.getLiveEmpty();
                        }
                        updateLiveDataRegistration(4, profileStateLiveEmpty);


                        if (profileStateLiveEmpty != null) {
                            profileStateLiveEmptyGetValue = profileStateLiveEmpty.getValue();
                        }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                        if (profileState != null) {
                            profileStateLiveLoading = profileState.getLiveLoading();
                        }
                        updateLiveDataRegistration(5, profileStateLiveLoading);


                        if (profileStateLiveLoading != null) {
                            profileStateLiveLoadingGetValue = profileStateLiveLoading.getValue();
                        }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                        if (profileState != null) {
                            profileStateProgressData = profileState.getProgressData();
                        }
                        updateLiveDataRegistration(6, profileStateProgressData);


                        if (profileStateProgressData != null) {
                            profileStateProgressDataGetValue = profileStateProgressData.getValue();
                        }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                        if (profileState != null) {
                            profileStateLiveFlag = profileState.getLiveFlag();
                        }
                        updateLiveDataRegistration(7, profileStateLiveFlag);


                        if (profileStateLiveFlag != null) {
                            profileStateLiveFlagGetValue = profileStateLiveFlag.getValue();
                        }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                        if (profileState != null) {
                            profileStateCombinedEmpty = profileState.getCombinedEmpty();
                        }
                        updateLiveDataRegistration(8, profileStateCombinedEmpty);


                        if (profileStateCombinedEmpty != null) {
                            profileStateCombinedEmptyGetValue = (Boolean) profileStateCombinedEmpty.getValue();
                        }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                        if (profileState != null) {
                            profileStateMutableToggle = profileState.getMutableToggle();
                        }
                        updateLiveDataRegistration(9, profileStateMutableToggle);


                        if (profileStateMutableToggle != null) {
                            profileStateMutableToggleGetValue = profileStateMutableToggle.getValue();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1801L) != 0) {
            // Views are updated after all reads, each under the same mask as its read, so a view
            // changes only when its value was re-read.
            BindingsKt.setGoneUnless(this.header, profileStateCombinedStateGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            BindingsKt.setGoneUnless(this.content, profileStateLiveEmptyGetValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            BindingsKt.setGoneUnlessAnimatedZ(this.progress, profileStateCombinedEmptyGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            BindingsKt.setGoneUnless(this.footer, profileStateLiveLoadingGetValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // Passes the MutableLiveData itself, not its value, so the adapter receives the source
            // rather than a snapshot.
            BindingsKt.setBottomReachedListener(this.list, profileStateRefreshingData);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Insets and the click and refresh listeners depend on no source, so they are set only
            // on a full invalidate (bit 0x1000).
            InsetterBindingAdaptersKt.bindInsets(this.list, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
            this.actionButton.setOnClickListener(mOnClickListener);
            this.refresher.setOnRefreshListener(mOnRefreshListener);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // The button's visibility follows liveTabs, while its click listener is set only in
            // the full-invalidate block above.
            BindingsKt.setGoneUnless(this.actionButton, profileStateLiveTabsGetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            BindingsKt.setEnableRefresh(this.refresher, profileStateProgressDataGetValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // safeUnbox turns a null value into false, so an unset toggle stops the refresh
            // indicator.
            this.refresher.setRefreshing(ViewDataBinding.safeUnbox(profileStateMutableToggleGetValue));
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // The adapter receives both the refresher and the list and is re-run whenever liveFlag
            // changes.
            BindingsKt.setHideRecyclerContainerAnimated(this.refresher, profileStateLiveFlagGetValue, this.list);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            BindingsKt.setGoneUnless(this.empty, profileStateLiveHeaderGetValue);
        }
    }
    // 2: View.OnClickListener.onClick(View)
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        CardViewModel profileState = this.mProfileState;
        boolean profileStateJavaLangObjectNull = false;



        // A click while no model is set does nothing. sourceId is not consulted.
        profileStateJavaLangObjectNull = (profileState) != (null);
        if (profileStateJavaLangObjectNull) {




            // Reached from the action button, the only view given mOnClickListener.
            profileState.requestRefresh();
        }
    }
    // 1: SwipeRefreshLayout.OnRefreshListener.onRefresh()
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        CardViewModel profileState = this.mProfileState;
        boolean profileStateJavaLangObjectNull = false;



        // A swipe while no model is set does nothing. setRefreshing is called only from the
        // mutableToggle binding in executeBindings.
        profileStateJavaLangObjectNull = (profileState) != (null);
        if (profileStateJavaLangObjectNull) {

            profileState.refreshScrollUp();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileState.combinedState
        flag 1 (0x2L): profileState.liveHeader
        flag 2 (0x4L): profileState.liveTabs
        flag 3 (0x8L): profileState.refreshingData
        flag 4 (0x10L): profileState.liveEmpty
        flag 5 (0x20L): profileState.liveLoading
        flag 6 (0x40L): profileState.progressData
        flag 7 (0x80L): profileState.liveFlag
        flag 8 (0x100L): profileState.combinedEmpty
        flag 9 (0x200L): profileState.mutableToggle
        flag 11 (0x800L): profileState
        flag 12 (0x1000L): all
    flag mapping end*/
}
