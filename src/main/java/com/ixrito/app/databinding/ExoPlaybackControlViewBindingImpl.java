/*
 * Binds a playback-control row (a LinearLayout, a time text, a DefaultTimeBar and two checkable
 * MaterialButtons) to LiveData held by a DetailViewHolder. Setting the holder, or any observed
 * LiveData emitting, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits under the lock and updates only the views whose bit is set, or all of them
 * when the holder bit 0x40 or the initial bit 0x80 is set. Both buttons are two-way:
 * setCheckedIfChanged pushes model values onto them, and the inverse listeners write user toggles
 * back into the holder's MutableLiveData. Both directions read the shared mDetail field.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewGroupBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.button.MaterialButton;
import com.ixrito.app.ui.binding.InverseCheckableMaterialButtonKt;
import com.ixrito.app.ui.binding.ViewBindingAdaptersKt;
import com.ixrito.app.ui.feature.detail.DetailViewHolder;
import com.ixrito.app.util.ext.CombinedLiveData;

public class ExoPlaybackControlViewBindingImpl extends ExoPlaybackControlViewBinding  {

    /**
     * With no included layouts and no id table, mapBindings finds all five views through their
     * binding tags only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener firstButtonCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of detail.firstButtonChecked
            boolean detailFirstButtonInverseCheckableMaterialButtonGetChecked = InverseCheckableMaterialButtonKt.getChecked(firstButton);
            // Reads the first button's checked state and stores it in the holder's
            // firstButtonChecked. If no holder is set, or its getter returns null, the toggle is
            // not written anywhere.
            DetailViewHolder detail = mDetail;
            if (detail != null) {
                MutableLiveData detailFirstButtonChecked = detail.getFirstButtonChecked();
                if (detailFirstButtonChecked != null) {
                    detailFirstButtonChecked.setValue(detailFirstButtonInverseCheckableMaterialButtonGetChecked);
                }
            }
        }
    };
    /**
     * Same as the first listener, but for the second button and the holder's secondButtonChecked.
     */
    private InverseBindingListener secondButtonCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of detail.secondButtonChecked
            boolean detailSecondButtonInverseCheckableMaterialButtonGetChecked = InverseCheckableMaterialButtonKt.getChecked(secondButton);
            DetailViewHolder detail = mDetail;
            if (detail != null) {
                MutableLiveData detailSecondButtonChecked = detail.getSecondButtonChecked();
                if (detailSecondButtonChecked != null) {
                    detailSecondButtonChecked.setValue(detailSecondButtonInverseCheckableMaterialButtonGetChecked);
                }
            }
        }
    };

    /* flag mapping
        flag 0 (0x1L): detail.primaryText
        flag 1 (0x2L): detail.layoutVisible
        flag 2 (0x4L): detail.firstButtonChecked
        flag 3 (0x8L): detail.controlsVisible
        flag 4 (0x10L): detail.animateLayoutChanges
        flag 5 (0x20L): detail.secondButtonChecked
        flag 6 (0x40L): detail
        flag 7 (0x80L): initial bindings and listeners
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * The count 5 sizes the bindings array that the private constructor casts by index: 0 root
     * layout, 1 first button, 2 time bar, 3 time text, 4 second button.
     */
    public ExoPlaybackControlViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private ExoPlaybackControlViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData slots this binding can observe, matching localFieldIds 0 to
        // 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (LinearLayout) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (DefaultTimeBar) bindings[2]
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find each view; setRootTag then ties
        // the root view to this binding.
        this.controlsLayout.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.timeBar.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Starts the first full pass, which also attaches the two inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of 0x80 is enough for a full pass, because every mask tested in
                // executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0, 0x80) contains 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass has not yet run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is the binding id of the detail variable. Any other id leaves the binding unchanged
        // and returns false.
        if (44 == variableId) {
            setDetail((DetailViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable DetailViewHolder Detail) {
        // Bit 0x40 appears in every per-property mask, so swapping the holder makes the next pass
        // re-read and re-register all six LiveData. notifyPropertyChanged(44) reports the change
        // to observers of this binding.
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each slot sets flag 1
        // << id. For example, an emission on slot 3 (controlsVisible) sets 0x8, which only the
        // controlsLayout visibility block tests.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailPrimaryText((LiveData) object, fieldId);
            case 1 :
                return onChangeDetailLayoutVisible((LiveData) object, fieldId);
            case 2 :
                return onChangeDetailFirstButtonChecked((CombinedLiveData) object, fieldId);
            case 3 :
                return onChangeDetailControlsVisible((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeDetailAnimateLayoutChanges((LiveData) object, fieldId);
            case 5 :
                return onChangeDetailSecondButtonChecked((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailPrimaryText(LiveData data, int fieldId) {
        // Only fieldId 0, the whole-value change, marks the bit. Returning true tells the base
        // class the binding is dirty, so it schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailLayoutVisible(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailFirstButtonChecked(CombinedLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailControlsVisible(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailAnimateLayoutChanges(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailSecondButtonChecked(MutableLiveData data, int fieldId) {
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
        // The flags are copied and zeroed inside the lock. A change that arrives during the pass
        // sets fresh bits and leads to another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values default to null, and animateLayoutChanges to false, so a missing holder or
        // missing LiveData binds null or false onto the views.
        CharSequence detailPrimaryTextJavaLangObjectNull = null;
        Boolean detailLayoutVisibleJavaLangObjectNull = null;
        Boolean detailFirstButtonCheckedJavaLangObjectNull = null;
        Boolean detailControlsVisibleJavaLangObjectNull = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDetailAnimateLayoutChangesJavaLangBooleanFalse = false;
        Boolean detailSecondButtonCheckedJavaLangObjectNull = null;
        LiveData detailPrimaryText = null;
        LiveData detailLayoutVisible = null;
        LiveData detailFirstButtonChecked = null;
        LiveData detailControlsVisible = null;
        LiveData detailAnimateLayoutChanges = null;
        LiveData detailSecondButtonChecked = null;
        DetailViewHolder detail = mDetail;

        if ((dirtyFlags & 0xffL) != 0) {
            // Example: a holder swap sets 0x40, and 0x40 & 0xc1 is nonzero, so primaryText is
            // fetched again. A primaryText emission sets only 0x1; that passes this test, but 0x1
            // & 0xc2 is 0, so the layoutVisible block is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (detail != null) {
                    detailPrimaryText = detail.getPrimaryText();
                }
                // Moves slot 0's observation to the current LiveData, or drops it when null, so
                // later emissions reach onChangeDetailPrimaryText.
                updateLiveDataRegistration(0, detailPrimaryText);
                if (detailPrimaryText != null) {
                    detailPrimaryTextJavaLangObjectNull = (CharSequence) detailPrimaryText.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (detail != null) {
                    detailLayoutVisible = detail.getLayoutVisible();
                }
                updateLiveDataRegistration(1, detailLayoutVisible);
                if (detailLayoutVisible != null) {
                    detailLayoutVisibleJavaLangObjectNull = (Boolean) detailLayoutVisible.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (detail != null) {
                    detailFirstButtonChecked = detail.getFirstButtonChecked();
                }
                updateLiveDataRegistration(2, detailFirstButtonChecked);
                if (detailFirstButtonChecked != null) {
                    detailFirstButtonCheckedJavaLangObjectNull = (Boolean) detailFirstButtonChecked.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (detail != null) {
                    detailControlsVisible = detail.getControlsVisible();
                }
                updateLiveDataRegistration(3, detailControlsVisible);
                if (detailControlsVisible != null) {
                    detailControlsVisibleJavaLangObjectNull = (Boolean) detailControlsVisible.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (detail != null) {
                    detailAnimateLayoutChanges = detail.getAnimateLayoutChanges();
                }
                updateLiveDataRegistration(4, detailAnimateLayoutChanges);
                // safeUnbox turns a null or missing value into false, because
                // setAnimateLayoutChanges takes a primitive boolean.
                androidxDatabindingViewDataBindingSafeUnboxDetailAnimateLayoutChangesJavaLangBooleanFalse = ViewDataBinding.safeUnbox(detailAnimateLayoutChanges != null ? (Boolean) detailAnimateLayoutChanges.getValue() : null);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (detail != null) {
                    detailSecondButtonChecked = detail.getSecondButtonChecked();
                }
                updateLiveDataRegistration(5, detailSecondButtonChecked);
                if (detailSecondButtonChecked != null) {
                    detailSecondButtonCheckedJavaLangObjectNull = (Boolean) detailSecondButtonChecked.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The raw nullable Boolean is passed through; how null maps to visibility is decided
            // inside bindVisibleWhenTrue.
            ViewBindingAdaptersKt.bindVisibleWhenTrue(this.controlsLayout, detailControlsVisibleJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewGroupBindingAdapter.setAnimateLayoutChanges(this.controlsLayout, androidxDatabindingViewDataBindingSafeUnboxDetailAnimateLayoutChangesJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // One layoutVisible value drives three views (time text, time bar, first button). The
            // second button does not follow it.
            ViewBindingAdaptersKt.bindVisibleWhenTrue(this.timeText, detailLayoutVisibleJavaLangObjectNull);
            ViewBindingAdaptersKt.bindVisibleWhenTrue(this.timeBar, detailLayoutVisibleJavaLangObjectNull);
            ViewBindingAdaptersKt.bindVisibleWhenTrue(this.firstButton, detailLayoutVisibleJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, detailPrimaryTextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Model-to-view half of the first button's two-way binding; the view-to-model half is
            // firstButtonCheckedListener.
            InverseCheckableMaterialButtonKt.setCheckedIfChanged(this.firstButton, detailFirstButtonCheckedJavaLangObjectNull);
        }
        // Only invalidateAll sets 0x80, so the inverse listeners are attached on the initial pass
        // and after each invalidateAll, never on ordinary updates.
        if ((dirtyFlags & 0x80L) != 0) {
            InverseCheckableMaterialButtonKt.setCheckedInverseListener(this.firstButton, firstButtonCheckedListener);
            InverseCheckableMaterialButtonKt.setCheckedInverseListener(this.secondButton, secondButtonCheckedListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            InverseCheckableMaterialButtonKt.setCheckedIfChanged(this.secondButton, detailSecondButtonCheckedJavaLangObjectNull);
        }
    }
}
