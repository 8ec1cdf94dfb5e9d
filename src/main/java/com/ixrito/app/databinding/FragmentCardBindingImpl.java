/*
 * Implements the fragment_card binding by mirroring ten LiveData values from a CardViewModel onto
 * view visibility, transitions and SwipeRefreshLayout state, and by routing retry clicks and
 * refresh gestures back to that view model. All state lives in one long of dirty bits guarded by
 * synchronized(this). setViewModel and LiveData change callbacks arriving through onFieldChange
 * set bits and request a rebind. executeBindings later snapshots and clears the bits, re-fetches
 * only the LiveData whose own bit or a broader bit is set, re-registers observers and pushes the
 * values into views. The retry and refresh listeners are created once and attached only on a full
 * invalidate.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixrito.app.generated.callback.OnClickListener;
import com.ixrito.app.generated.callback.OnRefreshListener;
import com.ixrito.app.ui.binding.ViewBindingAdaptersKt;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel;
import com.ixrito.app.util.ext.CombinedLiveData;
import com.ixrito.common.cardfragment.CardViewModel;
import com.ixrito.common.inset.InsetterBindingAdaptersKt;

public class FragmentCardBindingImpl extends FragmentCardBinding implements OnClickListener.Listener, OnRefreshListener.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id lookup; mapBindings finds all nine views through their binding tags.
        sViewsWithIds = null;
    }
    private final FrameLayout mboundView0;
    private final View.OnClickListener mRetryClickListener;
    private final SwipeRefreshLayout.OnRefreshListener mRefreshListener;

    public FragmentCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine views are mapped into the array: index 0 is the root FrameLayout, and indices 1 to
        // 8 are the views passed to super below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of LiveData slots, 0 to 9, used by onFieldChange and
        // updateLiveDataRegistration. bindings[1] is the SwipeRefreshLayout, [2] the RecyclerView,
        // [3] to [6] the content, error, loading and empty frames, [7] the progress indicator and
        // [8] the retry button.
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
        // Clearing the tags removes the markers that mapBindings used, so no view keeps a binding
        // tag afterwards.
        this.contentFrame.setTag(null);
        this.errorFrame.setTag(null);
        this.progressIndicator.setTag(null);
        this.emptyFrame.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.retryButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.loadingFrame.setTag(null);
        setRootTag(root);
        // The ids 2 and 1 come back as sourceId in the callbacks below, which ignore them because
        // each listener type has a single source here.
        mRetryClickListener = new OnClickListener(this, 2);
        mRefreshListener = new OnRefreshListener(this, 1);
        // Marks everything dirty and schedules the first pass, which is the pass that applies
        // insets and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the full-rebind bit. Every block in executeBindings tests a mask that
                // contains it, so this one bit makes all of them run. A view model change sets
                // only 0x800, which every block except the one-time setup also accepts.
                mDirtyFlags = 0x1000L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 and 45 select the homeViewModel and viewModel setters; any other id returns false,
        // reporting the variable as not set.
        if (16 == variableId) {
            setHomeViewModel((HomeActivityViewModel) variable);
        }
        else if (45 == variableId) {
            setViewModel((CardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeViewModel(HomeActivityViewModel HomeViewModel) {
        this.mHomeViewModel = HomeViewModel;
    }

    @Override
    public void setViewModel(CardViewModel ViewModel) {
        // Bit 0x800 makes executeBindings re-fetch all ten LiveData from the new view model and
        // re-register each slot, which drops the observers on the old LiveData.
        // notifyPropertyChanged(45) tells listeners on this binding that the viewModel property
        // changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * Each onChange handler acts only for fieldId 0, the id a LiveData change arrives with. It
     * sets its slot's dirty bit and returns true, so ViewDataBinding schedules a rebind; any other
     * fieldId returns false and changes nothing.
     */
    private boolean onChangeViewModelLoadingIndicator(MutableLiveData ViewModelLoadingIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoadingDelayed(LiveData ViewModelShowLoadingDelayed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshEnabled(MutableLiveData ViewModelRefreshEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingVisible(LiveData ViewModelLoadingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(LiveData ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoadingMore(CombinedLiveData ViewModelShowLoadingMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisible(CombinedLiveData ViewModelContentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScrollToEnd(MutableLiveData ViewModelScrollToEnd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSwipeToRefreshLayout(LiveData ViewModelShowSwipeToRefreshLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorVisible(LiveData ViewModelErrorVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Maps observer slots to handlers, where slot n sets bit 1<<n: for example, slot 4 sets 0x10
     * and slot 9 sets 0x200. executeBindings uses the same slot numbers when it re-registers each
     * LiveData.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContentVisible((CombinedLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingVisible((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelRefreshing((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelScrollToEnd((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelErrorVisible((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelShowLoadingDelayed((LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelRefreshEnabled((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelShowSwipeToRefreshLayout((LiveData) object, fieldId);
            case 8 :
                return onChangeViewModelShowLoadingMore((CombinedLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelLoadingIndicator((MutableLiveData) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and zeroing the flags under the lock means a change that lands during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardViewModel viewModel = mViewModel;
        LiveData viewModelContentVisible = null;
        LiveData viewModelLoadingVisible = null;
        LiveData viewModelRefreshing = null;
        MutableLiveData viewModelScrollToEnd = null;
        LiveData viewModelErrorVisible = null;
        LiveData viewModelShowLoadingDelayed = null;
        LiveData viewModelRefreshEnabled = null;
        LiveData viewModelShowSwipeToRefreshLayout = null;
        LiveData viewModelShowLoadingMore = null;
        LiveData viewModelLoadingIndicator = null;
        Boolean viewModelContentVisibleGetValue = null;
        Boolean viewModelLoadingVisibleGetValue = null;
        Boolean viewModelRefreshingGetValue = null;
        Boolean viewModelErrorVisibleGetValue = null;
        Boolean viewModelShowLoadingDelayedGetValue = null;
        Boolean viewModelRefreshEnabledGetValue = null;
        Boolean viewModelShowSwipeToRefreshLayoutGetValue = null;
        Boolean viewModelShowLoadingMoreGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxviewModelLoadingIndicatorGetValue = false;

        // 0x1bff covers bits 0 to 9, 0x800 and 0x1000, which are all the bits that trigger a
        // fetch. For example, a change to the getShowError LiveData sets 0x10, so only the 0x1810
        // block re-reads slot 4, and only errorFrame is updated further down.
        if ((dirtyFlags & 0x1bffL) != 0) {


            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // Slot 0 holds getShowLoadMoreError(), whose value later sets
                        // contentFrame's visibility; the local variable names here do not follow
                        // the getters they hold.
                        viewModelContentVisible = viewModel.getShowLoadMoreError();
                    }
                    // When the view model is null, registering a null LiveData drops any observer
                    // left in that slot, and the value passed on stays null.
                    updateLiveDataRegistration(0, viewModelContentVisible);


                    if (viewModelContentVisible != null) {
                        viewModelContentVisibleGetValue = (Boolean) viewModelContentVisible.getValue();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // Slot 1 holds getShowZeroItems(), whose value sets loadingFrame's
                        // visibility.
                        viewModelLoadingVisible = viewModel.getShowZeroItems();
                    }
                    updateLiveDataRegistration(1, viewModelLoadingVisible);


                    if (viewModelLoadingVisible != null) {
                        viewModelLoadingVisibleGetValue = (Boolean) viewModelLoadingVisible.getValue();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // Slot 2 holds getRefreshing(), whose value sets the retry button's
                        // visibility.
                        viewModelRefreshing = viewModel.getRefreshing();
                    }
                    updateLiveDataRegistration(2, viewModelRefreshing);


                    if (viewModelRefreshing != null) {
                        viewModelRefreshingGetValue = (Boolean) viewModelRefreshing.getValue();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // Slot 3 holds getLoadMoreEnabled(); bindScrolledToEnd receives the
                        // LiveData itself, not its value.
                        viewModelScrollToEnd = viewModel.getLoadMoreEnabled();
                    }
                    updateLiveDataRegistration(3, viewModelScrollToEnd);


                    if (viewModelScrollToEnd != null) {
                        Boolean viewModelScrollToEndGetValue = (Boolean) viewModelScrollToEnd.getValue();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // Slot 4 holds getShowError(), whose value sets errorFrame's visibility.
                        viewModelErrorVisible = viewModel.getShowError();
                    }
                    updateLiveDataRegistration(4, viewModelErrorVisible);


                    if (viewModelErrorVisible != null) {
                        viewModelErrorVisibleGetValue = (Boolean) viewModelErrorVisible.getValue();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // Slot 5's value sets emptyFrame's visibility.
                        viewModelShowLoadingDelayed = viewModel.getShowLoadingDelayed();
                    }
                    updateLiveDataRegistration(5, viewModelShowLoadingDelayed);


                    if (viewModelShowLoadingDelayed != null) {
                        viewModelShowLoadingDelayedGetValue = (Boolean) viewModelShowLoadingDelayed.getValue();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        viewModelRefreshEnabled = viewModel.getRefreshEnabled();
                    }
                    updateLiveDataRegistration(6, viewModelRefreshEnabled);


                    if (viewModelRefreshEnabled != null) {
                        viewModelRefreshEnabledGetValue = (Boolean) viewModelRefreshEnabled.getValue();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        viewModelShowSwipeToRefreshLayout = viewModel.getShowSwipeToRefreshLayout();
                    }
                    updateLiveDataRegistration(7, viewModelShowSwipeToRefreshLayout);


                    if (viewModelShowSwipeToRefreshLayout != null) {
                        viewModelShowSwipeToRefreshLayoutGetValue = (Boolean) viewModelShowSwipeToRefreshLayout.getValue();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        viewModelShowLoadingMore = viewModel.getShowLoadingMore();
                    }
                    updateLiveDataRegistration(8, viewModelShowLoadingMore);


                    if (viewModelShowLoadingMore != null) {
                        viewModelShowLoadingMoreGetValue = (Boolean) viewModelShowLoadingMore.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        viewModelLoadingIndicator = viewModel.getLoadingIndicator();
                    }
                    updateLiveDataRegistration(9, viewModelLoadingIndicator);


                    // safeUnbox turns a null view model, LiveData or value into false, so
                    // setRefreshing always receives a primitive.
                    androidxDatabindingViewDataBindingSafeUnboxviewModelLoadingIndicatorGetValue = ViewDataBinding.safeUnbox(viewModelLoadingIndicator != null ? (Boolean) viewModelLoadingIndicator.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            ViewBindingAdaptersKt.bindVisibleWhenTrue(this.contentFrame, viewModelContentVisibleGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            ViewBindingAdaptersKt.bindVisibleWhenTrue(this.errorFrame, viewModelErrorVisibleGetValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // progressIndicator is driven through bindVerticalTransition with slot 8's value
            // rather than through plain visibility.
            ViewBindingAdaptersKt.bindVerticalTransition(this.progressIndicator, viewModelShowLoadingMoreGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            ViewBindingAdaptersKt.bindVisibleWhenTrue(this.emptyFrame, viewModelShowLoadingDelayedGetValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            ViewBindingAdaptersKt.bindScrolledToEnd(this.recyclerView, viewModelScrollToEnd);
        }
        // Runs only on a full invalidate: it applies insets to the RecyclerView and attaches the
        // listeners. The listeners read mViewModel at call time, so they need no re-attaching when
        // the view model changes.
        if ((dirtyFlags & 0x1000L) != 0) {

            InsetterBindingAdaptersKt.bindInsets(this.recyclerView, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
            this.retryButton.setOnClickListener(mRetryClickListener);
            this.refreshLayout.setOnRefreshListener(mRefreshListener);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            ViewBindingAdaptersKt.bindVisibleWhenTrue(this.retryButton, viewModelRefreshingGetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            ViewBindingAdaptersKt.bindRefreshEnabled(this.refreshLayout, viewModelRefreshEnabledGetValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            // Driven by slot 9, which is separate from slot 2, the slot that controls the retry
            // button.
            this.refreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxviewModelLoadingIndicatorGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // The RecyclerView is passed along with slot 7's value, so the transition applied to
            // refreshLayout can also use it.
            ViewBindingAdaptersKt.bindAppearTransition(this.refreshLayout, viewModelShowSwipeToRefreshLayoutGetValue, this.recyclerView);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            ViewBindingAdaptersKt.bindVisibleWhenTrue(this.loadingFrame, viewModelLoadingVisibleGetValue);
        }
    }

    // retry button click
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Reads mViewModel when the click happens, so a later setViewModel takes effect without
        // re-attaching; a click with no view model set does nothing.
        CardViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    // swipe-to-refresh gesture
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // Same pattern as the click callback: a refresh gesture made before a view model is set is
        // ignored.
        CardViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.refreshItems();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
