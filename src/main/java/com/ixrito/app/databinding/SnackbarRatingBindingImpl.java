/*
 * Binds a RatingSnackbar to a card with a message text, a rating bar and an action button. The
 * text follows the snackbar's getTitle() LiveData, the rating bar follows getRatingValue() in both
 * directions, and the button dismisses the snackbar. setSnackbar, invalidateAll and LiveData
 * change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits and re-reads only the parts they cover. User edits on the bar come back
 * through ratingListener, which writes into the same LiveData that executeBindings reads.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixrito.app.generated.callback.OnClickListener;
import com.ixrito.common.rating.RatingSnackbar;
import com.ixrito.quotes.R;

public class SnackbarRatingBindingImpl extends SnackbarRatingBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the guideline and indicator ids to slots 4 to 8 of the bindings array. Slots 0 to 3
     * hold the card, the message text, the rating bar and the button, as the constructor casts
     * them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide_start, 4);
        sViewsWithIds.put(R.id.guide_end, 5);
        sViewsWithIds.put(R.id.guide_bottom, 6);
        sViewsWithIds.put(R.id.guide_top, 7);
        sViewsWithIds.put(R.id.indicator, 8);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Click listener with source id 1, routed to _internalCallbackOnClick. It is attached to the
     * action button only on the initial bind.
     */
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener ratingListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the rating bar's value back into snackbar.rating
            float ratingCallbackValue = ratingBar.getRating();
            // snackbar != null
            boolean snackbarJavaLangObjectNull = false;

            // snackbar
            RatingSnackbar snackbar = mSnackbar;

            // If no snackbar is bound, or getRatingValue() returns null, the user's rating is
            // dropped and not stored anywhere.
            snackbarJavaLangObjectNull = (snackbar) != (null);
            if (snackbarJavaLangObjectNull) {

                androidx.lifecycle.MutableLiveData<java.lang.Float> ratingAndroidDatabindingCollectionsReadOnlyLiveDataFloatGet = snackbar.getRatingValue();

                if (ratingAndroidDatabindingCollectionsReadOnlyLiveDataFloatGet != null) {
                    // setValue notifies the observer registered in slot 1. That sets flag 0x2, so
                    // the next pass pushes the value just written back to the bar.
                    ratingAndroidDatabindingCollectionsReadOnlyLiveDataFloatGet.setValue(((float) ratingCallbackValue));
                }
            }
        }
    };

    public SnackbarRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 9-slot array, one slot for each view the
        // layout lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SnackbarRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots: slot 0 is the message and slot 1 the rating, as used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[8]
            , (com.ixrito.common.widget.RatingBarSvg) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // mapBindings found these views by their tags; the tags are cleared once the references
        // are held.
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingBar.setTag(null);
        this.messageText.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs after mCallback1 is created, because the first executeBindings attaches it to the
        // button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the init bit 0x8 is left. Both field masks 0xd
                // and 0xe include 0x8, so the first pass still reads the message and the rating
                // and attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a LiveData change still waiting
            // for its rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 47 is the only one this binding accepts; any other id changes nothing and
        // returns false.
        if (47 == variableId) {
            setSnackbar((com.ixrito.common.rating.RatingSnackbar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSnackbar(com.ixrito.common.rating.RatingSnackbar Snackbar) {
        this.mSnackbar = Snackbar;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so a new snackbar re-reads and re-registers
            // both LiveData. Passing null unregisters them and clears the text and the rating.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches a slot registered in executeBindings; an unknown slot returns false
        // and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeSnackbarMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSnackbarRating((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSnackbarMessage(androidx.lifecycle.MutableLiveData<java.lang.String> Snackbar_message, int fieldId) {
        // Only fieldId 0, the value-changed signal from the observed LiveData, marks the message
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSnackbarRating(androidx.lifecycle.MutableLiveData<java.lang.Float> Snackbar_rating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock. A change that arrives
            // mid-bind sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> snackbarMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> snackbarRating = null;
        java.lang.String snackbarMessageGetValue = null;
        com.ixrito.common.rating.RatingSnackbar snackbar = mSnackbar;
        float androidDatabindingCollectionsReadOnlyLiveDataGetValue = 0f;
        java.lang.Float snackbarRatingGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // For example, after a message change alone the flags are 0x1. 0x1 & 0xd is nonzero
            // and 0x1 & 0xe is zero, so only the text is refreshed.
            if ((dirtyFlags & 0xdL) != 0) {
                if (snackbar != null) {
                    // read snackbar.message
                    snackbarMessage = snackbar.getTitle();
                }
                // Registering null, when there is no snackbar or it has no LiveData, drops the
                // previous observer. An old snackbar then can no longer mark this binding dirty.
                updateLiveDataRegistration(0, snackbarMessage);


                if (snackbarMessage != null) {
                    // read snackbar.message.getValue()
                    snackbarMessageGetValue = snackbarMessage.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (snackbar != null) {
                    // read snackbar.rating
                    snackbarRating = snackbar.getRatingValue();
                }
                updateLiveDataRegistration(1, snackbarRating);


                if (snackbarRating != null) {
                    // read snackbar.rating.getValue()
                    snackbarRatingGetValue = snackbarRating.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(snackbar.rating.getValue())
                androidDatabindingCollectionsReadOnlyLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(snackbarRatingGetValue);
            }
        }
        // The click and rating listeners are attached only when the init bit 0x8 is set; later
        // passes leave them in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
            // With null as the plain change listener, only ratingListener is wired, so each user
            // change on the bar reaches the snackbar's LiveData.
            androidx.databinding.adapters.RatingBarBindingAdapter.setListeners(this.ratingBar, null, ratingListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, androidDatabindingCollectionsReadOnlyLiveDataGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, snackbarMessageGetValue);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // snackbar != null
        boolean snackbarJavaLangObjectNull = false;
        // snackbar
        com.ixrito.common.rating.RatingSnackbar snackbar = mSnackbar;



        snackbarJavaLangObjectNull = (snackbar) != (null);
        if (snackbarJavaLangObjectNull) {




            // The action button does nothing while no snackbar is bound and otherwise dismisses
            // it. sourceId is not checked because mCallback1 is the only click source.
            snackbar.dismiss();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): snackbar.message
        flag 1 (0x2L): snackbar.rating
        flag 2 (0x4L): snackbar
        flag 3 (0x8L): null
    flag mapping end*/
}
