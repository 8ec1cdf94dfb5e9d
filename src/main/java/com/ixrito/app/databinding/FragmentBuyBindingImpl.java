/*
 * Binds a screen of three selectable plans, with titles, prices, badges, a footer and restore,
 * upgrade and cancel actions, to a BuyViewModel and a NavController, and keeps the views in step
 * through a bitmask of dirty flags. The setters and the LiveData change handlers only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears that mask under the
 * object lock, re-reads just the values whose bits are set, and pushes them into views through
 * binding adapters. Nineteen LiveData values each own one bit, the two variables own bits 19 and
 * 20, and bit 21 marks a full refresh that also runs one-time setup. Clicks on the buy button, the
 * upgrade button and the three plan cards come back through onClick4 with a source id that picks
 * the action.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrito.app.generated.callback.OnClickListener;
import com.ixrito.quotes.R;

/**
 * Holds the view references and dirty-flag state for one inflated layout, and is the target of the
 * five shared click callbacks made in the constructor. Every read-modify-write of mDirtyFlags
 * happens inside synchronized(this), so a setter or LiveData change on another thread and a
 * binding pass never lose each other's bits.
 */
public class FragmentBuyBindingImpl extends FragmentBuyBinding implements com.ixrito.app.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no nested bound layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views reached through their resource id rather than a binding tag; each id maps to its slot
     * in the 65-entry bindings array, and these fill slots 37 to 64, after the tagged views in
     * slots 0 to 36.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tableTitleSecond, 37);
        sViewsWithIds.put(R.id.tableTitleFirst, 38);
        sViewsWithIds.put(R.id.feature_1, 39);
        sViewsWithIds.put(R.id.feature_background_even, 40);
        sViewsWithIds.put(R.id.feature_icon_1, 41);
        sViewsWithIds.put(R.id.feature_text_1, 42);
        sViewsWithIds.put(R.id.feature_check_1, 43);
        sViewsWithIds.put(R.id.feature_2, 44);
        sViewsWithIds.put(R.id.feature_icon_2, 45);
        sViewsWithIds.put(R.id.feature_text_2, 46);
        sViewsWithIds.put(R.id.feature_check_2, 47);
        sViewsWithIds.put(R.id.feature_3, 48);
        sViewsWithIds.put(R.id.feature_icon_3, 49);
        sViewsWithIds.put(R.id.feature_text_3, 50);
        sViewsWithIds.put(R.id.feature_check_3, 51);
        sViewsWithIds.put(R.id.feature_4, 52);
        sViewsWithIds.put(R.id.feature_icon_4, 53);
        sViewsWithIds.put(R.id.feature_text_4, 54);
        sViewsWithIds.put(R.id.feature_check_4, 55);
        sViewsWithIds.put(R.id.feature_5, 56);
        sViewsWithIds.put(R.id.feature_icon_5, 57);
        sViewsWithIds.put(R.id.feature_text_5, 58);
        sViewsWithIds.put(R.id.feature_check_5, 59);
        sViewsWithIds.put(R.id.feature_uncheck_5, 60);
        sViewsWithIds.put(R.id.barrier_chooser, 61);
        sViewsWithIds.put(R.id.barrier_bottom, 62);
        sViewsWithIds.put(R.id.buy_info, 63);
        sViewsWithIds.put(R.id.buy_impro, 64);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Slot 13 of the bindings array; its visibility follows viewModel.isLoadedSubscription and is
     * only updated when the view model is replaced or on a full refresh.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView13;
    /**
     * Slot 15; shows viewModel.emojiGuestText, a plain property that is read only when the view
     * model is replaced or on a full refresh.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView15;
    /**
     * Slot 2 is a ConstraintLayout Group, so the visibility given to it applies to every view it
     * references; it receives the inverse of viewModel.loading.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    /**
     * Slot 7; shows viewModel.priceInfo, refreshed only together with the view model.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelContinueGuestAndroidViewViewOnClickListener;
    /**
     * Both listener caches start null and are created on the first pass that sees a non-null view
     * model; later passes reuse the same instance and only swap the view model it forwards to, so
     * the views keep one listener object per binding.
     */
    @Nullable
    private OnClickListenerImpl1 mViewModelOnRestoreClickGuestAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set so the binding counts as pending from construction; invalidateAll
     * at the end of the constructor overwrites it with bit 21 alone before any pass can run.
     */
    private long mDirtyFlags = -1L;

    /**
     * Locates all 65 views of the layout with mapBindings, using tags for most and the id table
     * above for slots 37 to 64, then hands the array to the private constructor.
     */
    public FragmentBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    /**
     * Gives the parent the count 19, the number of LiveData slots observed through
     * updateLiveDataRegistration, plus the typed views; each cast must match the view type at that
     * slot, or a ClassCastException is thrown during construction.
     */
    private FragmentBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 19
            , (androidx.constraintlayout.widget.Barrier) bindings[62]
            , (androidx.constraintlayout.widget.Barrier) bindings[61]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[32]
            , (com.google.android.material.button.MaterialButton) bindings[34]
            , (com.google.android.material.button.MaterialButton) bindings[35]
            , (com.ixrito.common.widget.EmojiTextView) bindings[64]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[39]
            , (androidx.constraintlayout.widget.Barrier) bindings[44]
            , (androidx.constraintlayout.widget.Barrier) bindings[48]
            , (androidx.constraintlayout.widget.Barrier) bindings[52]
            , (androidx.constraintlayout.widget.Barrier) bindings[56]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[59]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[53]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[57]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[36]
            , (com.ixrito.common.widget.CircularImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (com.ixrito.common.widget.EmojiTextView) bindings[6]
            );
        // The tags that located these views during mapping are cleared once the views are
        // captured.
        this.buyButton.setTag(null);
        this.upgradeButton.setTag(null);
        this.restoreButton.setTag(null);
        this.cancelButton.setTag(null);
        this.subtitleText.setTag(null);
        this.firstPlanCard.setTag(null);
        this.secondPlanCard.setTag(null);
        this.thirdPlanCard.setTag(null);
        this.firstPlanTitle.setTag(null);
        this.firstPlanPrice.setTag(null);
        this.secondPlanTitle.setTag(null);
        this.secondPlanPrice.setTag(null);
        this.thirdPlanTitle.setTag(null);
        this.thirdPlanPrice.setTag(null);
        this.firstPlanBadge.setTag(null);
        this.secondPlanBadge.setTag(null);
        this.thirdPlanBadge.setTag(null);
        this.footerText.setTag(null);
        this.rootLayout.setTag(null);
        this.firstDivider.setTag(null);
        this.secondDivider.setTag(null);
        this.thirdDivider.setTag(null);
        this.fifthDivider.setTag(null);
        this.thirdIcon.setTag(null);
        this.ninthIcon.setTag(null);
        this.ninthBenefitText.setTag(null);
        this.tenthBenefitText.setTag(null);
        this.bottomSectionBarrier.setTag(null);
        this.guideline.setTag(null);
        this.progressIndicator.setTag(null);
        // Views that carry binding expressions but are held only by this class; each is read from
        // its slot, cast, and has its tag cleared like the parent's views.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView4.setTag(null);
        this.subscriptionInfoText.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the root later.
        setRootTag(root);
        // listeners
        mCallback50 = new OnClickListener(this, 1);
        mCallback54 = new OnClickListener(this, 5);
        mCallback52 = new OnClickListener(this, 3);
        mCallback53 = new OnClickListener(this, 4);
        mCallback51 = new OnClickListener(this, 2);
        // Called last so every field, including the callbacks, is assigned before the first
        // binding pass can run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of OR-ing, so any pending bits are dropped; that loses nothing, because
        // bit 21 (0x200000) is part of every test in executeBindings, so every value is re-read
        // and the one-time setup runs again.
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        // Schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or LiveData change until the next executeBindings clears the mask
        // to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id: 21 goes to setNavController and 45 to setViewModel. Any other
        // id changes nothing and returns false, and a value of the wrong type throws
        // ClassCastException from the cast.
        boolean variableSet = true;
        if (21 == variableId) {
            setNavController((androidx.navigation.NavController) variable);
        }
        else if (45 == variableId) {
            setViewModel((com.ixrito.app.ui.feature.buy.BuyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavController(@Nullable androidx.navigation.NavController NavController) {
        // Sets bit 19 (0x80000). No test in executeBindings depends on that bit alone, not even
        // the outer 0x37ffff guard, so a pass caused only by this setter updates no views; the new
        // controller takes effect when onClick4 reads mNavController at click time.
        this.mNavController = NavController;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixrito.app.ui.feature.buy.BuyViewModel ViewModel) {
        // Sets bit 20 (0x100000), which is in the mask of every value block. So a new view model
        // makes the next pass re-fetch and re-register all nineteen LiveData, re-read the plain
        // properties and re-point both cached listeners; for example 0x100000 & 0x300001 is
        // non-zero, so the footer text is refreshed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData changes. The slot number matches the first argument
        // that executeBindings gives to updateLiveDataRegistration and the bit position its
        // handler sets; for example slot 4 is firstPlanPrice and sets 0x10, which is 1 << 4. An
        // unknown slot returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFooterText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondPlanBackground((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelSubscriptionInfo((androidx.lifecycle.LiveData<?>) object, fieldId);
            case 3 :
                return onChangeViewModelSecondPlanBadge((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFirstPlanPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelThirdPlanPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelFirstPlanBackground((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelFirstPlanBadge((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelFirstPlanTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelTitleVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelUpgradeButtonText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelThirdPlanBadge((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelSecondPlanPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelThirdPlanBackground((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelSecondPlanTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelSubtitleAnimated((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelThirdPlanTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * All nineteen handlers share this shape: fieldId 0 reports a change of the LiveData value
     * itself, so the handler sets its bit and returns true to ask for a rebind, and any other
     * fieldId is ignored. Slot 0 sets 0x1, which refreshes footerText.
     */
    private boolean onChangeViewModelFooterText(androidx.lifecycle.LiveData<java.lang.String> ViewModelFooterText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, which refreshes secondPlanCard's background through setCardBackground.
     */
    private boolean onChangeViewModelSecondPlanBackground(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSecondPlanBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4. The LiveData is typed with a wildcard, so its value reaches setTextValue on
     * subscriptionInfoText as a plain Object.
     */
    private boolean onChangeViewModelSubscriptionInfo(androidx.lifecycle.LiveData<?> ViewModelSubscriptionInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, which refreshes the secondPlanBadge text.
     */
    private boolean onChangeViewModelSecondPlanBadge(androidx.lifecycle.LiveData<java.lang.String> ViewModelSecondPlanBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, which refreshes the firstPlanPrice text.
     */
    private boolean onChangeViewModelFirstPlanPrice(androidx.lifecycle.LiveData<java.lang.String> ViewModelFirstPlanPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20, which refreshes the thirdPlanPrice text.
     */
    private boolean onChangeViewModelThirdPlanPrice(androidx.lifecycle.LiveData<java.lang.String> ViewModelThirdPlanPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, which refreshes firstPlanCard's background.
     */
    private boolean onChangeViewModelFirstPlanBackground(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelFirstPlanBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80, which refreshes the firstPlanBadge text.
     */
    private boolean onChangeViewModelFirstPlanBadge(androidx.lifecycle.LiveData<java.lang.String> ViewModelFirstPlanBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets 0x100, which refreshes the firstPlanTitle text.
     */
    private boolean onChangeViewModelFirstPlanTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelFirstPlanTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets 0x200. Despite the name, the value drives setHighlighted on mboundView4, not a
     * visibility call.
     */
    private boolean onChangeViewModelTitleVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets 0x400, which refreshes only the upgradeButton text; its click callback is fixed
     * at setup.
     */
    private boolean onChangeViewModelUpgradeButtonText(androidx.lifecycle.LiveData<java.lang.String> ViewModelUpgradeButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets 0x800, which refreshes the thirdPlanBadge text.
     */
    private boolean onChangeViewModelThirdPlanBadge(androidx.lifecycle.LiveData<java.lang.String> ViewModelThirdPlanBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets 0x1000, which refreshes the secondPlanPrice text.
     */
    private boolean onChangeViewModelSecondPlanPrice(androidx.lifecycle.LiveData<java.lang.String> ViewModelSecondPlanPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets 0x2000, which refreshes the subtitleText text.
     */
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 sets 0x4000, which updates both progressIndicator and the Group in slot 2 in one
     * pass.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 sets 0x8000, which refreshes thirdPlanCard's background.
     */
    private boolean onChangeViewModelThirdPlanBackground(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelThirdPlanBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 sets 0x10000, which refreshes the secondPlanTitle text.
     */
    private boolean onChangeViewModelSecondPlanTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSecondPlanTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 sets 0x20000, which refreshes the animation setting of subtitleText.
     */
    private boolean onChangeViewModelSubtitleAnimated(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSubtitleAnimated, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 sets 0x40000, which refreshes the thirdPlanTitle text.
     */
    private boolean onChangeViewModelThirdPlanTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelThirdPlanTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step, so a change arriving mid-pass sets a
        // fresh bit and triggers another pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works with one view model even if setViewModel runs
        // concurrently.
        com.ixrito.app.ui.feature.buy.BuyViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the view model, a LiveData or its value
        // is null: null for objects and false for the unboxed flags.
        java.lang.String viewModelFooterText = null;
        java.lang.Integer viewModelSecondPlanBackground = null;
        java.lang.Object viewModelSubscriptionInfo = null;
        java.lang.String viewModelSecondPlanBadge = null;
        java.lang.String viewModelFirstPlanPrice = null;
        java.lang.String viewModelThirdPlanPrice = null;
        java.lang.Integer viewModelFirstPlanBackground = null;
        java.lang.String viewModelPriceInfo = null;
        boolean viewModelIsLoadedSubscriptionSafeUnbox = false;
        java.lang.String viewModelEmojiGuestText = null;
        OnClickListenerImpl viewModelContinueGuestListener = null;
        java.lang.String viewModelBenefitText = null;
        java.lang.String viewModelImageUrl = null;
        OnClickListenerImpl1 viewModelOnRestoreClickListener = null;
        boolean viewModelIsLoadedSubscriptionSafeUnboxInverse = false;
        java.lang.String viewModelFirstPlanBadge = null;
        java.lang.String viewModelFirstPlanTitle = null;
        boolean viewModelTitleVisibilitySafeUnbox = false;
        java.lang.String viewModelUpgradeButtonText = null;
        java.lang.String viewModelThirdPlanBadge = null;
        java.lang.String viewModelSecondPlanPrice = null;
        java.lang.String viewModelSubtitle = null;
        java.lang.Boolean viewModelLoading = null;
        boolean viewModelLoadingSafeUnboxInverse = false;
        java.lang.Integer viewModelThirdPlanBackground = null;
        java.lang.String viewModelSecondPlanTitle = null;
        java.lang.Boolean viewModelSubtitleAnimated = null;
        java.lang.String viewModelThirdPlanTitle = null;

        // 0x37ffff covers bits 0 to 18, 20 and 21, which is every value bit plus the view model
        // and full refresh; only bit 19 is left out, so a pass caused solely by setNavController
        // skips all reading.
        if ((dirtyFlags & 0x37ffffL) != 0) {


            // Each LiveData block runs when its own bit, bit 20 or bit 21 is set, here 0x300001.
            // It fetches the LiveData from the view model, registers it under its slot so later
            // changes reach onFieldChange, then reads the current value.
            if ((dirtyFlags & 0x300001L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> footerTextData = null;
                    if (viewModel != null) {
                        // read viewModel.footerText
                        footerTextData = viewModel.getFooterText();
                    }
                    // Replaces whatever slot 0 observed before; with a null view model this passes
                    // null and slot 0 is left observing nothing, so an old view model's LiveData
                    // no longer triggers rebinds.
                    updateLiveDataRegistration(0, footerTextData);


                    // A registered LiveData may still hold no value, in which case the text stays
                    // null.
                    if (footerTextData != null) {
                        // read viewModel.footerText.getValue()
                        viewModelFooterText = footerTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0x300002L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> secondPlanBackgroundData = null;
                    if (viewModel != null) {
                        // read viewModel.secondPlanBackground
                        secondPlanBackgroundData = viewModel.getSecondPlanBackground();
                    }
                    updateLiveDataRegistration(1, secondPlanBackgroundData);


                    if (secondPlanBackgroundData != null) {
                        // read viewModel.secondPlanBackground.getValue()
                        viewModelSecondPlanBackground = secondPlanBackgroundData.getValue();
                    }
            }
            // Typed with a wildcard, so the value is kept as Object and handed unchanged to
            // setTextValue.
            if ((dirtyFlags & 0x300004L) != 0) {
                    androidx.lifecycle.LiveData<?> subscriptionInfoData = null;
                    if (viewModel != null) {
                        // read viewModel.subscriptionInfo
                        subscriptionInfoData = viewModel.getSubscriptionInfo();
                    }
                    updateLiveDataRegistration(2, subscriptionInfoData);


                    if (subscriptionInfoData != null) {
                        // read viewModel.subscriptionInfo.getValue()
                        viewModelSubscriptionInfo = subscriptionInfoData.getValue();
                    }
            }
            if ((dirtyFlags & 0x300008L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> secondPlanBadgeData = null;
                    if (viewModel != null) {
                        // read viewModel.secondPlanBadge
                        secondPlanBadgeData = viewModel.getSecondPlanBadge();
                    }
                    updateLiveDataRegistration(3, secondPlanBadgeData);


                    if (secondPlanBadgeData != null) {
                        // read viewModel.secondPlanBadge.getValue()
                        viewModelSecondPlanBadge = secondPlanBadgeData.getValue();
                    }
            }
            if ((dirtyFlags & 0x300010L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> firstPlanPriceData = null;
                    if (viewModel != null) {
                        // read viewModel.firstPlanPrice
                        firstPlanPriceData = viewModel.getFirstPlanPrice();
                    }
                    updateLiveDataRegistration(4, firstPlanPriceData);


                    if (firstPlanPriceData != null) {
                        // read viewModel.firstPlanPrice.getValue()
                        viewModelFirstPlanPrice = firstPlanPriceData.getValue();
                    }
            }
            if ((dirtyFlags & 0x300020L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> thirdPlanPriceData = null;
                    if (viewModel != null) {
                        // read viewModel.thirdPlanPrice
                        thirdPlanPriceData = viewModel.getThirdPlanPrice();
                    }
                    updateLiveDataRegistration(5, thirdPlanPriceData);


                    if (thirdPlanPriceData != null) {
                        // read viewModel.thirdPlanPrice.getValue()
                        viewModelThirdPlanPrice = thirdPlanPriceData.getValue();
                    }
            }
            // Integer background values stay boxed; a null value is passed to setCardBackground as
            // is.
            if ((dirtyFlags & 0x300040L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> firstPlanBackgroundData = null;
                    if (viewModel != null) {
                        // read viewModel.firstPlanBackground
                        firstPlanBackgroundData = viewModel.getFirstPlanBackground();
                    }
                    updateLiveDataRegistration(6, firstPlanBackgroundData);


                    if (firstPlanBackgroundData != null) {
                        // read viewModel.firstPlanBackground.getValue()
                        viewModelFirstPlanBackground = firstPlanBackgroundData.getValue();
                    }
            }
            // Plain properties, not LiveData: nothing observes them, so they are re-read only when
            // the view model is replaced (bit 20) or on a full refresh (bit 21), never when they
            // change inside the view model.
            if ((dirtyFlags & 0x300000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.priceInfo
                        viewModelPriceInfo = viewModel.getPriceInfo();
                        // read viewModel.isLoadedSubscription
                        viewModelIsLoadedSubscriptionSafeUnbox = viewModel.isLoadedSubscription();
                        // read viewModel.emojiGuestText
                        viewModelEmojiGuestText = viewModel.getEmojiGuestText();
                        // Created once and then reused; each pass only re-points it at the current
                        // view model.
                        if (mViewModelContinueGuestAndroidViewViewOnClickListener == null) {
                            mViewModelContinueGuestAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // Inside this null check the view model is non-null, so setViewModel
                        // returns the cached instance; when the view model is null this line is
                        // skipped and the local stays null, which removes the cancel button's
                        // listener later.
                        viewModelContinueGuestListener = mViewModelContinueGuestAndroidViewViewOnClickListener.setViewModel(viewModel);
                        // read viewModel.benefitText
                        viewModelBenefitText = viewModel.getBenefitText();
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                        if (mViewModelOnRestoreClickGuestAndroidViewViewOnClickListener == null) {
                            mViewModelOnRestoreClickGuestAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        // Same pattern for the restore listener; a null view model leaves
                        // restoreButton with no listener.
                        viewModelOnRestoreClickListener = mViewModelOnRestoreClickGuestAndroidViewViewOnClickListener.setViewModel(viewModel);
                    }
                    // read !viewModel.isLoadedSubscription
                    viewModelIsLoadedSubscriptionSafeUnboxInverse = !viewModelIsLoadedSubscriptionSafeUnbox;
            }
            if ((dirtyFlags & 0x300080L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> firstPlanBadgeData = null;
                    if (viewModel != null) {
                        // read viewModel.firstPlanBadge
                        firstPlanBadgeData = viewModel.getFirstPlanBadge();
                    }
                    updateLiveDataRegistration(7, firstPlanBadgeData);


                    if (firstPlanBadgeData != null) {
                        // read viewModel.firstPlanBadge.getValue()
                        viewModelFirstPlanBadge = firstPlanBadgeData.getValue();
                    }
            }
            if ((dirtyFlags & 0x300100L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> firstPlanTitleData = null;
                    if (viewModel != null) {
                        // read viewModel.firstPlanTitle
                        firstPlanTitleData = viewModel.getFirstPlanTitle();
                    }
                    updateLiveDataRegistration(8, firstPlanTitleData);


                    if (firstPlanTitleData != null) {
                        // read viewModel.firstPlanTitle.getValue()
                        viewModelFirstPlanTitle = firstPlanTitleData.getValue();
                    }
            }
            if ((dirtyFlags & 0x300200L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> titleVisibilityData = null;
                    if (viewModel != null) {
                        // read viewModel.titleVisibility
                        titleVisibilityData = viewModel.getTitleVisibility();
                    }
                    updateLiveDataRegistration(9, titleVisibilityData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.titleVisibility.getValue())
                    viewModelTitleVisibilitySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(titleVisibilityData != null ? titleVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0x300400L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> upgradeButtonTextData = null;
                    if (viewModel != null) {
                        // read viewModel.upgradeButtonText
                        upgradeButtonTextData = viewModel.getUpgradeButtonText();
                    }
                    updateLiveDataRegistration(10, upgradeButtonTextData);


                    if (upgradeButtonTextData != null) {
                        // read viewModel.upgradeButtonText.getValue()
                        viewModelUpgradeButtonText = upgradeButtonTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0x300800L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> thirdPlanBadgeData = null;
                    if (viewModel != null) {
                        // read viewModel.thirdPlanBadge
                        thirdPlanBadgeData = viewModel.getThirdPlanBadge();
                    }
                    updateLiveDataRegistration(11, thirdPlanBadgeData);


                    if (thirdPlanBadgeData != null) {
                        // read viewModel.thirdPlanBadge.getValue()
                        viewModelThirdPlanBadge = thirdPlanBadgeData.getValue();
                    }
            }
            if ((dirtyFlags & 0x301000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> secondPlanPriceData = null;
                    if (viewModel != null) {
                        // read viewModel.secondPlanPrice
                        secondPlanPriceData = viewModel.getSecondPlanPrice();
                    }
                    updateLiveDataRegistration(12, secondPlanPriceData);


                    if (secondPlanPriceData != null) {
                        // read viewModel.secondPlanPrice.getValue()
                        viewModelSecondPlanPrice = secondPlanPriceData.getValue();
                    }
            }
            if ((dirtyFlags & 0x302000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> subtitleData = null;
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        subtitleData = viewModel.getSubtitle();
                    }
                    updateLiveDataRegistration(13, subtitleData);


                    if (subtitleData != null) {
                        // read viewModel.subtitle.getValue()
                        viewModelSubtitle = subtitleData.getValue();
                    }
            }
            if ((dirtyFlags & 0x304000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> loadingData = null;
                    if (viewModel != null) {
                        // read viewModel.loading
                        loadingData = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(14, loadingData);


                    if (loadingData != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoading = loadingData.getValue();
                    }
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingSafeUnboxInverse = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading);
            }
            if ((dirtyFlags & 0x308000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> thirdPlanBackgroundData = null;
                    if (viewModel != null) {
                        // read viewModel.thirdPlanBackground
                        thirdPlanBackgroundData = viewModel.getThirdPlanBackground();
                    }
                    updateLiveDataRegistration(15, thirdPlanBackgroundData);


                    if (thirdPlanBackgroundData != null) {
                        // read viewModel.thirdPlanBackground.getValue()
                        viewModelThirdPlanBackground = thirdPlanBackgroundData.getValue();
                    }
            }
            if ((dirtyFlags & 0x310000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> secondPlanTitleData = null;
                    if (viewModel != null) {
                        // read viewModel.secondPlanTitle
                        secondPlanTitleData = viewModel.getSecondPlanTitle();
                    }
                    updateLiveDataRegistration(16, secondPlanTitleData);


                    if (secondPlanTitleData != null) {
                        // read viewModel.secondPlanTitle.getValue()
                        viewModelSecondPlanTitle = secondPlanTitleData.getValue();
                    }
            }
            if ((dirtyFlags & 0x320000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> subtitleAnimatedData = null;
                    if (viewModel != null) {
                        // read viewModel.subtitleAnimated
                        subtitleAnimatedData = viewModel.getSubtitleAnimated();
                    }
                    updateLiveDataRegistration(17, subtitleAnimatedData);


                    if (subtitleAnimatedData != null) {
                        // read viewModel.subtitleAnimated.getValue()
                        viewModelSubtitleAnimated = subtitleAnimatedData.getValue();
                    }
            }
            if ((dirtyFlags & 0x340000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> thirdPlanTitleData = null;
                    if (viewModel != null) {
                        // read viewModel.thirdPlanTitle
                        thirdPlanTitleData = viewModel.getThirdPlanTitle();
                    }
                    updateLiveDataRegistration(18, thirdPlanTitleData);


                    if (thirdPlanTitleData != null) {
                        // read viewModel.thirdPlanTitle.getValue()
                        viewModelThirdPlanTitle = thirdPlanTitleData.getValue();
                    }
            }
        }
        // One-time setup, run only when bit 21 is set, which happens on the constructor's first
        // pass and after any invalidateAll. The callbacks attached here look up their targets at
        // click time, so nothing here depends on the current view model.
        if ((dirtyFlags & 0x200000L) != 0) {

            // Source ids: 1 for buyButton, 5 for upgradeButton, 2 to 4 for the first to third plan
            // cards.
            this.buyButton.setOnClickListener(mCallback50);
            this.upgradeButton.setOnClickListener(mCallback54);
            this.firstPlanCard.setOnClickListener(mCallback51);
            this.secondPlanCard.setOnClickListener(mCallback52);
            this.thirdPlanCard.setOnClickListener(mCallback53);
            // Only the first two badges get text emphasis; thirdPlanBadge gets no emphasis call.
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.setTextEmphasis(this.firstPlanBadge, true);
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.setTextEmphasis(this.secondPlanBadge, true);

            // Arguments are positional flags for the adapter; only the fourth is true.
            com.ixrito.common.inset.InsetterBindingAdaptersKt.bindInsets(this.rootLayout, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.setGuidelineInset(this.guideline, true);
            // A fixed Level.PREMIUM, not read from the view model; mboundView4 also gets loadImage
            // and setHighlighted in other branches.
            com.ixrito.app.ui.binding.LevelBindingsKt.setLevel(this.mboundView4, com.ixrito.app.net.data.container.Level.PREMIUM);
        }
        // Only the upgrade button's text follows the view model; its click callback was set once
        // at setup.
        if ((dirtyFlags & 0x300400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upgradeButton, viewModelUpgradeButtonText);
        }
        if ((dirtyFlags & 0x300000L) != 0) {

            // Replaced whenever the view model changes, and null when there is none, which leaves
            // these two buttons without a listener.
            this.restoreButton.setOnClickListener(viewModelOnRestoreClickListener);
            this.cancelButton.setOnClickListener(viewModelContinueGuestListener);
            // Visibility is split on isLoadedSubscription. When it is true, secondDivider,
            // fifthDivider, thirdIcon, ninthIcon, ninthBenefitText, bottomSectionBarrier and
            // mboundView13 receive true, while firstDivider and thirdDivider receive false; when
            // it is false the two groups swap.
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.setVisible(this.firstDivider, viewModelIsLoadedSubscriptionSafeUnboxInverse);
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.setVisible(this.secondDivider, viewModelIsLoadedSubscriptionSafeUnbox);
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.setVisible(this.thirdDivider, viewModelIsLoadedSubscriptionSafeUnboxInverse);
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.setVisible(this.fifthDivider, viewModelIsLoadedSubscriptionSafeUnbox);
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.setVisible(this.thirdIcon, viewModelIsLoadedSubscriptionSafeUnbox);
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.setVisible(this.ninthIcon, viewModelIsLoadedSubscriptionSafeUnbox);
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.setVisible(this.ninthBenefitText, viewModelIsLoadedSubscriptionSafeUnbox);

            // benefitText is a plain property, so this text changes only together with the view
            // model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tenthBenefitText, viewModelBenefitText);
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.setVisible(this.bottomSectionBarrier, viewModelIsLoadedSubscriptionSafeUnbox);
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.setVisible(this.mboundView13, viewModelIsLoadedSubscriptionSafeUnbox);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelEmojiGuestText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPriceInfo);
            // Loads from imageUrl, which is read only when the view model is replaced or on a full
            // refresh.
            com.ixrito.app.ui.binding.ImageBindingKt.loadImage(this.mboundView4, viewModelImageUrl);
        }
        // Runs before the subtitle text block, so when both bits are set in one pass the animation
        // setting is already applied when the new text arrives.
        if ((dirtyFlags & 0x320000L) != 0) {

            // Receives the boxed Boolean, which may be null when the LiveData or its value is
            // missing.
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.setAnimated(this.subtitleText, viewModelSubtitleAnimated);
        }
        if ((dirtyFlags & 0x302000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
        }
        // The three card backgrounds each follow their own bit, so a change to one plan's
        // background redraws only that card.
        if ((dirtyFlags & 0x300040L) != 0) {

            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.setCardBackground(this.firstPlanCard, viewModelFirstPlanBackground);
        }
        if ((dirtyFlags & 0x300002L) != 0) {

            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.setCardBackground(this.secondPlanCard, viewModelSecondPlanBackground);
        }
        if ((dirtyFlags & 0x308000L) != 0) {

            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.setCardBackground(this.thirdPlanCard, viewModelThirdPlanBackground);
        }
        // Titles, prices and badges each have their own bit and are written independently, in the
        // order of the blocks below.
        if ((dirtyFlags & 0x300100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstPlanTitle, viewModelFirstPlanTitle);
        }
        if ((dirtyFlags & 0x300010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstPlanPrice, viewModelFirstPlanPrice);
        }
        if ((dirtyFlags & 0x310000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondPlanTitle, viewModelSecondPlanTitle);
        }
        if ((dirtyFlags & 0x301000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondPlanPrice, viewModelSecondPlanPrice);
        }
        if ((dirtyFlags & 0x340000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdPlanTitle, viewModelThirdPlanTitle);
        }
        if ((dirtyFlags & 0x300020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdPlanPrice, viewModelThirdPlanPrice);
        }
        if ((dirtyFlags & 0x300080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstPlanBadge, viewModelFirstPlanBadge);
        }
        if ((dirtyFlags & 0x300008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondPlanBadge, viewModelSecondPlanBadge);
        }
        if ((dirtyFlags & 0x300800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdPlanBadge, viewModelThirdPlanBadge);
        }
        if ((dirtyFlags & 0x300001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelFooterText);
        }
        // Both views follow the same loading bit: progressIndicator gets the raw value and the
        // Group in slot 2 gets its unboxed inverse, so exactly one of them receives true when
        // loading is true or false.
        if ((dirtyFlags & 0x304000L) != 0) {

            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.setVisible(this.progressIndicator, viewModelLoading);
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.setVisible(this.mboundView2, viewModelLoadingSafeUnboxInverse);
        }
        // titleVisibility is applied to mboundView4 as highlighting, never as visibility.
        if ((dirtyFlags & 0x300200L) != 0) {

            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.setHighlighted(this.mboundView4, viewModelTitleVisibilitySafeUnbox);
        }
        // subscriptionInfo is passed as an untyped Object; setTextValue decides how to show it.
        if ((dirtyFlags & 0x300004L) != 0) {

            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.setTextValue(this.subscriptionInfoText, viewModelSubscriptionInfo);
        }
    }
    // callback impls
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    /**
     * Shared click callbacks, all made in the constructor: mCallback50 has id 1 (buyButton),
     * mCallback51 id 2 (firstPlanCard), mCallback52 id 3 (secondPlanCard), mCallback53 id 4
     * (thirdPlanCard) and mCallback54 id 5 (upgradeButton).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    @Override
    public final void onClick4(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // navController != null
                boolean navControllerJavaLangObjectNull = false;
                // navController
                androidx.navigation.NavController navController = mNavController;

                navControllerJavaLangObjectNull = (navController) != (null);
                // A click on buyButton with no controller set is ignored.
                if (navControllerJavaLangObjectNull) {


                    // Id 1, the buyButton, navigates up instead of starting a purchase.
                    navController.navigateUp();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixrito.app.ui.feature.buy.BuyViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 5, the upgradeButton, forwards to the view model with no arguments.
                    viewModel.onUpgradeClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.ixrito.app.ui.feature.buy.BuyViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Plan indices are zero-based and offset from the source ids: id 2 selects
                    // plan 0, id 3 selects plan 1 and id 4 selects plan 2.
                    viewModel.selectPlan(1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixrito.app.ui.feature.buy.BuyViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 4, the third plan card, selects index 2.
                    viewModel.selectPlan(2);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixrito.app.ui.feature.buy.BuyViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 2, the first plan card, selects index 0.
                    viewModel.selectPlan(0);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; reassigned on every pass that re-reads the
         * view model.
         */
        private com.ixrito.app.ui.feature.buy.BuyViewModel value;
        /**
         * Returns null for a null view model so the caller attaches no listener at all, and
         * returns this otherwise so the same instance can be reused.
         */
        public OnClickListenerImpl setViewModel(com.ixrito.app.ui.feature.buy.BuyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to continueGuest. This listener is only attached while
            // value is non-null, because a null view model yields no listener.
            this.value.continueGuest(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards to onRestoreClick and is attached to
     * restoreButton.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * The view model that restore clicks are forwarded to, reassigned on each pass that
         * re-reads the view model.
         */
        private com.ixrito.app.ui.feature.buy.BuyViewModel value;
        public OnClickListenerImpl1 setViewModel(com.ixrito.app.ui.feature.buy.BuyViewModel value) {
            // Returns null for a null view model so restoreButton loses its listener, and returns
            // this otherwise so the cached instance is reused.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged.
            this.value.onRestoreClick(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.footerText
        flag 1 (0x2L): viewModel.secondPlanBackground
        flag 2 (0x4L): viewModel.subscriptionInfo
        flag 3 (0x8L): viewModel.secondPlanBadge
        flag 4 (0x10L): viewModel.firstPlanPrice
        flag 5 (0x20L): viewModel.thirdPlanPrice
        flag 6 (0x40L): viewModel.firstPlanBackground
        flag 7 (0x80L): viewModel.firstPlanBadge
        flag 8 (0x100L): viewModel.firstPlanTitle
        flag 9 (0x200L): viewModel.titleVisibility
        flag 10 (0x400L): viewModel.upgradeButtonText
        flag 11 (0x800L): viewModel.thirdPlanBadge
        flag 12 (0x1000L): viewModel.secondPlanPrice
        flag 13 (0x2000L): viewModel.subtitle
        flag 14 (0x4000L): viewModel.loading
        flag 15 (0x8000L): viewModel.thirdPlanBackground
        flag 16 (0x10000L): viewModel.secondPlanTitle
        flag 17 (0x20000L): viewModel.subtitleAnimated
        flag 18 (0x40000L): viewModel.thirdPlanTitle
        flag 19 (0x80000L): navController
        flag 20 (0x100000L): viewModel
        flag 21 (0x200000L): null
    flag mapping end*/
}
