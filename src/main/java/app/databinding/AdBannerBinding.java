/*
 * Binds an ad card row: it reads an XAd and a header flag from the bound XAdViewHolder, puts the
 * ad's icon, header, body and positive label into the views, and sends clicks on the row and its
 * button to the bound XAdViewHolder.XAdCallback. Setters and LiveData observers only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits and
 * updates only the views whose inputs changed. The card's two LiveData are watched through
 * observable slots 0 and 1, and their change events come back through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.ShapeableRatioImageView;
import com.google.android.material.button.MaterialButton;
import com.ixrito.app.net.data.container.XAd;

import app.binding.ImageBindingAdapters;
import app.binding.ViewBindingAdapters2;
import app.callback.ClickHandler;
import app.ui.xad.XAdViewHolder;

public class AdBannerBinding extends CardRowBinding implements ClickHandler.ClickCallback {

    /**
     * With no included layouts and no id-only views, mapBindings collects just the five views that
     * carry bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @Nullable
    public final View.OnClickListener primaryClickListener;
    @Nullable
    public final View.OnClickListener secondaryClickListener;

    /**
     * Bit layout: 0x1 means the ad LiveData changed, 0x2 the header-flag LiveData changed, 0x4 a
     * card was set, 0x8 a callback was set, and 0x10 a full refresh. All bits start set until the
     * constructor's invalidateAll narrows them to 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public AdBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the number of bound views, and the returned array's indexes match the casts in
        // the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public AdBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots the base class tracks, matching the two
        // updateLiveDataRegistration slots used in executeBindings.
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[0], (ShapeableRatioImageView) bindings[1], (AppCompatTextView) bindings[2], (MaterialButton) bindings[4], (AppCompatTextView) bindings[3]);
        // Clears the binding tags that mapBindings read to find these views, which leaves the view
        // tags free for other use.
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        secondaryClickListener = new ClickHandler(this, 2);
        // Source ids 1 and 2 come back as sourceId in _internalCallbackOnClick, so they must stay
        // in step with its switch cases.
        primaryClickListener = new ClickHandler(this, 1);
        // Forces a first full pass so the click listeners and the aspect ratio get set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial 0x10, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x10 alone is enough: every branch in
            // executeBindings tests it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 49 and 25 select the card and the callback. Any other id returns false, telling the
        // caller that this layout lacks that variable. A value of the wrong type fails at the
        // cast.
        if (49 == variableId) {
            setCard((XAdViewHolder) variable);
        } else if (25 == variableId) {
            setCardState((XAdViewHolder.XAdCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCard(@Nullable XAdViewHolder Card) {
        // The field is written before the flag so that the rebind reads the new card. Bit 0x4
        // reruns both LiveData branches, which moves the observers onto the new card's LiveData.
        this.card = Card;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setCardState(@Nullable XAdViewHolder.XAdCallback CardState) {
        // Bit 0x8 is in no executeBindings mask (0x8 & 0x17 is 0), so setting only the callback
        // redraws nothing. The callback is read at click time instead.
        this.cardState = CardState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so bits set by another thread after this
            // point trigger a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final XAdViewHolder card = this.card;
        String xAdIcon = null;
        String xAdHeader = null;
        String xAdPositive = null;
        String xAdBody = null;
        Boolean hasHeaderValue = null;
        // Mask 0x17 joins the ad, header, card and full-refresh bits. A pass caused only by the
        // callback bit skips all reads.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                LiveData<XAd> xAd = card != null ? card.getXAd() : null;

                // Slot 0 now watches this LiveData, or nothing when the card is null. Its changes
                // arrive in onFieldChange as localFieldId 0.
                updateLiveDataRegistration(0, xAd);

                XAd xAdValue = xAd != null ? xAd.getValue() : null;

                // With no card or no current ad, the icon and all three texts stay null and are
                // passed as null below.
                if (xAdValue != null) {
                    xAdPositive = xAdValue.getPositive();
                    xAdBody = xAdValue.getBody();
                    xAdIcon = xAdValue.getIcon();
                    xAdHeader = xAdValue.getHeader();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                LiveData<Boolean> hasHeader = card != null ? card.getHasHeader() : null;

                updateLiveDataRegistration(1, hasHeader);

                if (hasHeader != null) {
                    hasHeaderValue = hasHeader.getValue();
                }
            }
        }
        // Only a full refresh sets the two click listeners and the 1:1 aspect ratio, since none of
        // them depends on data.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(primaryClickListener);
            this.imageView.setAspectRatio(1.0f);
            this.actionButton.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ImageBindingAdapters.loadSquareImage(this.imageView, xAdIcon);
            TextViewBindingAdapter.setText(this.titleText, xAdHeader);
            TextViewBindingAdapter.setText(this.actionButton, xAdPositive);
            TextViewBindingAdapter.setText(this.subtitleText, xAdBody);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            ViewBindingAdapters2.setGoneUnless(this.titleText, hasHeaderValue);
        }
    }

    // Both the card and its action button report the current ad to the callback
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both fields are copied to locals once, so the null checks and the call below see the
        // same objects even if a setter runs meanwhile.
        XAdViewHolder.XAdCallback cardState = this.cardState;
        XAdViewHolder card = this.card;

        switch(sourceId) {
            // Case 2 comes from secondaryClickListener on actionButton and case 1 from
            // primaryClickListener on rootLayout. The ad passed on is null when the LiveData has
            // no value yet.
            case 2: {
                if (cardState != null && card != null) {
                    LiveData<XAd> cardXAd = card.getXAd();
                    if (cardXAd != null) {
                        cardState.onXAd(cardXAd.getValue());
                    }
                }
                break;
            }
            case 1: {
                if (cardState != null && card != null) {
                    LiveData<XAd> cardXAd = card.getXAd();
                    if (cardXAd != null) {
                        cardState.onXAd(cardXAd.getValue());
                    }
                }
                break;
            }
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the ad and 1 for the
        // header flag. Returning true makes the base class request a rebind, and unknown slots
        // return false.
        switch (localFieldId) {
            case 0: {
                return onAdChanged((MutableLiveData<XAd>) object, fieldId);
            }
            case 1: {
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }
    public final boolean onAdChanged(MutableLiveData<XAd> CardXAd, int fieldId) {
        // Only fieldId 0 marks bit 0x1. Any other id is ignored and returns false, so no rebind
        // follows.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 1, the header-flag LiveData, and marks 0x2 so that only titleText's visibility
     * is rebound.
     */
    public final boolean onLoadingChanged(LiveData<Boolean> HasHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
}
