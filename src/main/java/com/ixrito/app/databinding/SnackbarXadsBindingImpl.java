/*
 * Binds an XAdSnackBar to a card with an image, a title, a body and two buttons. Six LiveData from
 * the snackbar feed the views: getHeader() gives the title, getBody() the body text, getHasTitle()
 * the body's visibility, getPositive() the secondary button's text, getIcon() the image URL and
 * getDismissible() the primary button's visibility. setSnackbar, invalidateAll and LiveData
 * changes set bits in mDirtyFlags, and executeBindings takes and clears them and refreshes only
 * the views whose mask matches. Both buttons share one click switch: the secondary button calls
 * performAction() and the primary button calls dismiss().
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixrito.app.generated.callback.OnClickListener;
import com.ixrito.quotes.R;

public class SnackbarXadsBindingImpl extends SnackbarXadsBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the guidelines and the indicator in slots 6 to 10. Slots 0 to 5 are the card, image,
     * body, title, secondary button and primary button, as the constructor casts them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide_start, 6);
        sViewsWithIds.put(R.id.guide_end, 7);
        sViewsWithIds.put(R.id.guide_bottom, 8);
        sViewsWithIds.put(R.id.guide_top, 9);
        sViewsWithIds.put(R.id.indicator, 10);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * These ids are the sourceId values seen in _internalCallbackOnClick: 2 is wired to the
     * primary button and 1 to the secondary button.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public SnackbarXadsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 11-slot array, one slot for each view the layout lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SnackbarXadsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six LiveData slots, numbered 0 to 5. Slot n sets flag bit 1 << n, so slot 2 (body) sets
        // 0x4.
        super(bindingComponent, root, 6
            , (com.google.android.material.ShapeableRatioImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // mapBindings found these views by their tags; the tags are cleared once the references
        // are held.
        this.image.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Called last so that both callbacks exist when the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the init bit 0x80. Every mask in executeBindings contains 0x80, so
                // the first pass fills every view and sets the aspect ratio and click listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a LiveData change that has not
            // yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 47 is the only one accepted; any other id changes nothing and returns false.
        if (47 == variableId) {
            setSnackbar((com.ixrito.common.xad.XAdSnackBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSnackbar(com.ixrito.common.xad.XAdSnackBar Snackbar) {
        this.mSnackbar = Snackbar;
        synchronized(this) {
            // Bit 0x40 is in every field mask, 0xc1 through 0xe0, so swapping snackbars re-reads
            // and re-registers all six LiveData. Passing null unregisters them and hands null to
            // every view.
            mDirtyFlags |= 0x40L;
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
                return onChangeSnackbarLiveDataBoolean((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSnackbarTitleLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSnackbarBodyLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSnackbarSecondaryTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSnackbarImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeSnackbarPrimaryVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSnackbarLiveDataBoolean(androidx.lifecycle.LiveData<java.lang.Boolean> Snackbar_liveDataBoolean, int fieldId) {
        // Only fieldId 0, the value-changed signal from the observed LiveData, marks this slot
        // dirty; the other handlers below follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSnackbarTitleLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> Snackbar_title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSnackbarBodyLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> Snackbar_body, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSnackbarSecondaryTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> Snackbar_secondaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSnackbarImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> Snackbar_imageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSnackbarPrimaryVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Snackbar_primaryVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            // mid-bind then sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrito.common.xad.XAdSnackBar snackbar = mSnackbar;
        androidx.lifecycle.LiveData<java.lang.Boolean> snackbarBodyVisible = null;
        java.lang.Boolean snackbarBodyVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> snackbarTitle = null;
        java.lang.String snackbarTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> snackbarBody = null;
        java.lang.String snackbarBodyGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> snackbarSecondaryText = null;
        java.lang.String snackbarSecondaryTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> snackbarImageUrl = null;
        java.lang.String snackbarImageUrlGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> snackbarPrimaryVisible = null;
        java.lang.Boolean snackbarPrimaryVisibleGetValue = null;

        // 0xff covers all eight bits, so this block runs whenever anything is dirty; the inner
        // masks then pick each LiveData separately.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80, 0x40 and 0x1. This block therefore runs on the first bind, after a new
            // snackbar, or when getHasTitle() emits.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (snackbar != null) {
                        // read snackbar.bodyVisible
                        snackbarBodyVisible = snackbar.getHasTitle();
                    }
                    // Registering null drops any previous observer for slot 0, so a replaced
                    // snackbar stops marking this binding dirty.
                    updateLiveDataRegistration(0, snackbarBodyVisible);


                    if (snackbarBodyVisible != null) {
                        // read snackbar.bodyVisible.getValue()
                        snackbarBodyVisibleGetValue = snackbarBodyVisible.getValue();
                    }
            }
            // 0xc2 is 0x80, 0x40 and 0x2, so the title is read again on the first bind, after a
            // new snackbar, or when getHeader() emits.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (snackbar != null) {
                        // read snackbar.title
                        snackbarTitle = snackbar.getHeader();
                    }
                    updateLiveDataRegistration(1, snackbarTitle);


                    if (snackbarTitle != null) {
                        // read snackbar.title.getValue()
                        snackbarTitleGetValue = snackbarTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (snackbar != null) {
                        // read snackbar.body
                        snackbarBody = snackbar.getBody();
                    }
                    updateLiveDataRegistration(2, snackbarBody);


                    if (snackbarBody != null) {
                        // read snackbar.body.getValue()
                        snackbarBodyGetValue = snackbarBody.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (snackbar != null) {
                        // read snackbar.secondaryText
                        snackbarSecondaryText = snackbar.getPositive();
                    }
                    updateLiveDataRegistration(3, snackbarSecondaryText);


                    if (snackbarSecondaryText != null) {
                        // read snackbar.secondaryText.getValue()
                        snackbarSecondaryTextGetValue = snackbarSecondaryText.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (snackbar != null) {
                        // read snackbar.imageUrl
                        snackbarImageUrl = snackbar.getIcon();
                    }
                    updateLiveDataRegistration(4, snackbarImageUrl);


                    if (snackbarImageUrl != null) {
                        // read snackbar.imageUrl.getValue()
                        snackbarImageUrlGetValue = snackbarImageUrl.getValue();
                    }
            }
            // Example: getDismissible() emits and flag 0x20 is set. 0x20 & 0xe0 is nonzero, while
            // 0x20 masked with 0xc1, 0xc2, 0xc4, 0xc8 or 0xd0 is zero, so only the primary
            // button's visibility is refreshed.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (snackbar != null) {
                        // read snackbar.primaryVisible
                        snackbarPrimaryVisible = snackbar.getDismissible();
                    }
                    updateLiveDataRegistration(5, snackbarPrimaryVisible);


                    if (snackbarPrimaryVisible != null) {
                        // read snackbar.primaryVisible.getValue()
                        snackbarPrimaryVisibleGetValue = snackbarPrimaryVisible.getValue();
                    }
            }
        }
        // Runs only when the init bit is set, so the 1.0 aspect ratio and both click listeners are
        // applied once and later passes keep them.
        if ((dirtyFlags & 0x80L) != 0) {
            this.image.setAspectRatio(1.0f);
            this.primaryButton.setOnClickListener(mCallback2);
            this.secondaryButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The URL may be null when there is no snackbar, no LiveData or no value yet.
            com.ixrito.app.ui.binding.ImageBindingKt.loadRatioImage(this.image, snackbarImageUrlGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The Boolean is passed without safeUnbox, so null reaches bindVisibleWhenTrue as it
            // is.
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindVisibleWhenTrue(this.primaryButton, snackbarPrimaryVisibleGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The secondary button's label comes from getPositive().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, snackbarSecondaryTextGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, snackbarTitleGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, snackbarBodyGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The body text's visibility follows the getHasTitle() value, which is null when
            // nothing is bound.
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindVisibleWhenTrue(this.bodyText, snackbarBodyVisibleGetValue);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // snackbar
        com.ixrito.common.xad.XAdSnackBar snackbar = mSnackbar;
        // snackbar != null
        boolean snackbarJavaLangObjectNull = false;
        // snackbar
        com.ixrito.common.xad.XAdSnackBar snackbar1 = mSnackbar;



        // sourceId picks the button: 1 is the secondary button and 2 the primary button, and any
        // other id does nothing. Both branches do nothing while no snackbar is bound.
        switch(sourceId) {
            case 1: {
                // snackbar != null
                snackbarJavaLangObjectNull = (snackbar1) != (null);
                if (snackbarJavaLangObjectNull) {


                    snackbar1.performAction();
                }
                break;
            }
            case 2: {
                // snackbar != null
                snackbarJavaLangObjectNull = (snackbar) != (null);
                if (snackbarJavaLangObjectNull) {


                    snackbar.dismiss();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): snackbar.bodyVisible
        flag 1 (0x2L): snackbar.title
        flag 2 (0x4L): snackbar.body
        flag 3 (0x8L): snackbar.secondaryText
        flag 4 (0x10L): snackbar.imageUrl
        flag 5 (0x20L): snackbar.primaryVisible
        flag 6 (0x40L): snackbar
        flag 7 (0x80L): null
    flag mapping end*/
}
