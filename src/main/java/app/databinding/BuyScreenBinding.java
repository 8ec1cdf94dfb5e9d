/*
 * Binds the buy screen layout to a BuyViewModel and an optional NavController through the Android
 * data binding library. The constructor locates the layout's views with mapBindings, builds five
 * click handlers and marks everything dirty. Setters and LiveData change callbacks OR bits into
 * mDirtyFlags under a lock and request a rebind. executeBindings then takes and clears those bits,
 * re-registers the LiveData it reads, and pushes values only to the views whose bits are set.
 * Clicks return through _internalCallbackOnClick, which forwards them to the view model or the nav
 * controller, while two small listener classes route two buttons to the view model's gdpr and agb
 * methods.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixrito.app.R;
import com.ixrito.app.net.data.container.Level;
import com.ixrito.common.inset.InsetterBindingAdaptersKt;
import app.binding.ImageBindingAdapters;
import app.binding.LevelBindingAdapters;
import app.binding.ViewBindingAdapters;
import app.callback.ClickHandler;

/**
 * Implements ClickHandler.ClickCallback so the five ClickHandler objects built in the constructor
 * can call back into _internalCallbackOnClick. The typed view fields, mViewModel and
 * mNavController used here come from FragmentBuyBinding.
 */
public class BuyScreenBinding extends FragmentBuyBinding implements ClickHandler.ClickCallback {

    /**
     * No included layouts are handed to mapBindings, so it has no nested bindings to create for
     * this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the 58-entry bindings array for views that have an id but no
        // binding expression. They take slots 28 through 57, after slots 0 to 27 used by the views
        // this class binds, and every one of them is passed on to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tableTitleSecond, 28);
        sViewsWithIds.put(R.id.tableTitleFirst, 29);
        sViewsWithIds.put(R.id.feature_1, 30);
        sViewsWithIds.put(R.id.feature_background_even, 31);
        sViewsWithIds.put(R.id.feature_icon_1, 32);
        sViewsWithIds.put(R.id.feature_text_1, 33);
        sViewsWithIds.put(R.id.feature_check_1, 34);
        sViewsWithIds.put(R.id.feature_2, 35);
        sViewsWithIds.put(R.id.feature_icon_2, 36);
        sViewsWithIds.put(R.id.feature_text_2, 37);
        sViewsWithIds.put(R.id.feature_check_2, 38);
        sViewsWithIds.put(R.id.feature_3, 39);
        sViewsWithIds.put(R.id.feature_background_3, 40);
        sViewsWithIds.put(R.id.feature_icon_3, 41);
        sViewsWithIds.put(R.id.feature_text_3, 42);
        sViewsWithIds.put(R.id.feature_check_3, 43);
        sViewsWithIds.put(R.id.feature_4, 44);
        sViewsWithIds.put(R.id.feature_icon_4, 45);
        sViewsWithIds.put(R.id.feature_text_4, 46);
        sViewsWithIds.put(R.id.feature_check_4, 47);
        sViewsWithIds.put(R.id.feature_5, 48);
        sViewsWithIds.put(R.id.feature_background_5, 49);
        sViewsWithIds.put(R.id.feature_icon_5, 50);
        sViewsWithIds.put(R.id.feature_text_5, 51);
        sViewsWithIds.put(R.id.feature_check_5, 52);
        sViewsWithIds.put(R.id.feature_uncheck_5, 53);
        sViewsWithIds.put(R.id.barrier_chooser, 54);
        sViewsWithIds.put(R.id.barrier_bottom, 55);
        sViewsWithIds.put(R.id.buy_info, 56);
        sViewsWithIds.put(R.id.buy_impro, 57);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Receives productsAvailable, the negation of productsMissing, as its visibility input, so the
     * views this Group references change together.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView2;
    /**
     * mboundView7 shows the view model's daily download limit and mboundView8 its bookmark limit.
     * Both come from plain getters, so they refresh only when a view model is set or everything is
     * invalidated.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView8;
    // variables
    @Nullable
    public AgbClickListener mAgbOpenTermsAndroidViewViewOnClickListener;
    /**
     * Listener holders created on the first bind with a non-null view model and kept afterwards;
     * later binds only point them at the current view model through setValue. This one serves
     * restoreButton and the Agb holder serves confirmButton.
     */
    @Nullable
    public GdprClickListener mGdprOpenPrivacyPolicyAndroidViewViewOnClickListener;
    // runtime
    @Nullable
    public final View.OnClickListener mCallback6;
    /**
     * The five handlers are built once in the constructor. Each carries the number of the
     * _internalCallbackOnClick case it matches, which differs from the field suffix; for example
     * mCallback6 carries 3 and selects option 1.
     */
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback5;
    // state
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Entry point used at inflation: mapBindings walks the view tree under root and returns a
     * 58-slot array holding each view at its binding index, which the second constructor then
     * hands out.
     */
    public BuyScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * The 19 passed to the superclass is the number of LiveData slots this binding observes,
     * matching localFieldId 0 to 18 in onFieldChange and the indexes given to
     * updateLiveDataRegistration. Each cast assumes the view at that slot has that type; a
     * mismatch throws ClassCastException.
     */
    public BuyScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 19
            , (androidx.constraintlayout.widget.Barrier) bindings[55]
            , (androidx.constraintlayout.widget.Barrier) bindings[54]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (com.google.android.material.button.MaterialButton) bindings[26]
            , (com.ixrito.common.widget.EmojiTextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[30]
            , (androidx.constraintlayout.widget.Barrier) bindings[35]
            , (androidx.constraintlayout.widget.Barrier) bindings[39]
            , (androidx.constraintlayout.widget.Barrier) bindings[44]
            , (androidx.constraintlayout.widget.Barrier) bindings[48]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[52]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[27]
            , (com.ixrito.common.widget.CircularImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (com.ixrito.common.widget.EmojiTextView) bindings[6]
            );
        // Clears the tag of each bound view once it has been found and stored in its field.
        this.buyButton.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.restoreButton.setTag(null);
        this.bonusText.setTag(null);
        this.starterCard.setTag(null);
        this.premiumCard.setTag(null);
        this.vipCard.setTag(null);
        this.starterTitle.setTag(null);
        this.starterPrice.setTag(null);
        this.premiumTitle.setTag(null);
        this.premiumPrice.setTag(null);
        this.vipTitle.setTag(null);
        this.vipPrice.setTag(null);
        this.starterBonus.setTag(null);
        this.premiumBonus.setTag(null);
        this.vipBonus.setTag(null);
        this.totalText.setTag(null);
        this.contentLayout.setTag(null);
        this.goldText.setTag(null);
        this.guideline.setTag(null);
        this.loadingIndicator.setTag(null);
        // Views with no typed field in FragmentBuyBinding are kept in this class, read from their
        // slots 0, 2, 7 and 8.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.profileImage.setTag(null);
        this.descriptionText.setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new ClickHandler(this, 3);
        mCallback3 = new ClickHandler(this, 1);
        mCallback4 = new ClickHandler(this, 5);
        mCallback1 = new ClickHandler(this, 4);
        mCallback5 = new ClickHandler(this, 2);
        // Runs last, after every field and handler exists, so the first executeBindings can attach
        // the handlers and read the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending bits are dropped. No work is lost, because every
        // block in executeBindings also fires on 0x200000. The all-ones start value of mDirtyFlags
        // is replaced here when the constructor calls this.
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        // Schedules executeBindings instead of running it at once, so several changes made
        // together are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. That includes 0x80000 from setNavController, which no block in
            // executeBindings reads but which the next pass still clears.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 22 and 50 are the ones setNavController and setViewModel pass to
        // notifyPropertyChanged. A value of the wrong type for its id throws ClassCastException
        // from the cast.
        if (22 == variableId) {
            setNavController((androidx.navigation.NavController) variable);
        }
        else if (50 == variableId) {
            setViewModel((com.ixrito.app.ui.feature.buy.BuyViewModel) variable);
        }
        else {
            // Unknown ids leave the binding unchanged and return false, so the caller can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavController(@Nullable androidx.navigation.NavController NavController) {
        this.mNavController = NavController;
        synchronized(this) {
            // Bit 0x80000 lies outside the 0x37ffff guard in executeBindings, so setting the
            // controller updates no view. The controller is read only when case 1 of
            // _internalCallbackOnClick runs.
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixrito.app.ui.feature.buy.BuyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100000 is part of every view-model mask, so a new view model makes the next
            // pass fetch all its LiveData again, move each observer registration to the new
            // objects and re-point both listener holders.
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Routes a change from an observed LiveData to its handler by the slot it was registered under
     * in executeBindings. Slot n sets bit 1 << n; for example slot 18, the secondPrice LiveData,
     * sets 0x40000, which only the vipTitle block reads.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotalText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondOptionStrokeWidth((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.Object>) object, fieldId);
            case 3 :
                return onChangeViewModelFirstYearlyLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSecondPeriod((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelThirdPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelFirstOptionStrokeWidth((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelFirstMonthlyLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelFirstPeriod((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelBillingReady((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelButtonText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelSecondDiscountLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelFirstPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelFreeTrialText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelProductsMissing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelThirdOptionStrokeWidth((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelThirdPeriod((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelFreeTrialVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelSecondPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        // A slot outside 0 to 18 is not one this binding registered, so the change is ignored.
        return false;
    }
    /**
     * Each of these handlers acts only on fieldId 0. Returning true tells the library that the
     * binding is now dirty, so it requests a rebind; any other fieldId leaves the flags untouched
     * and returns false.
     */
    public final boolean onChangeViewModelTotalText(androidx.lifecycle.LiveData<java.lang.String> ViewModelTotalText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The slot-0 LiveData is the one from getThirdDiscountLabel, so its changes
                    // reach totalText.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSecondOptionStrokeWidth(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSecondOptionStrokeWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Title is observed as LiveData of Object, so its value reaches descriptionText through
     * setAnyText rather than a String text setter.
     */
    public final boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.Object> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFirstYearlyLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelFirstYearlyLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFirstMonthlyLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelFirstMonthlyLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelButtonText(androidx.lifecycle.LiveData<java.lang.String> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFirstOptionStrokeWidth(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelFirstOptionStrokeWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSecondPeriod(androidx.lifecycle.LiveData<java.lang.String> ViewModelSecondPeriod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFreeTrialText(androidx.lifecycle.LiveData<java.lang.String> ViewModelFreeTrialText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSecondDiscountLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelSecondDiscountLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 drives both loadingIndicator and the mboundView2 group, which are updated in the
     * same block.
     */
    public final boolean onChangeViewModelProductsMissing(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProductsMissing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFirstPeriod(androidx.lifecycle.LiveData<java.lang.String> ViewModelFirstPeriod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelThirdPrice(androidx.lifecycle.LiveData<java.lang.String> ViewModelThirdPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelThirdOptionStrokeWidth(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelThirdOptionStrokeWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFreeTrialVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelFreeTrialVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFirstPrice(androidx.lifecycle.LiveData<java.lang.String> ViewModelFirstPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelThirdPeriod(androidx.lifecycle.LiveData<java.lang.String> ViewModelThirdPeriod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * A billingReady change sets 0x200, which only drives the visibility of profileImage.
     */
    public final boolean onChangeViewModelBillingReady(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBillingReady, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSecondPrice(androidx.lifecycle.LiveData<java.lang.String> ViewModelSecondPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First, for each set bit it fetches the matching LiveData from the view
     * model, re-registers it and takes its current value. Then it pushes those values to the
     * views, again only for set bits. A value such as productsMissing is therefore read once even
     * though two views use it.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the pending bits and clears them under the same lock the setters use. A change
            // that arrives during this pass sets fresh bits and triggers a later pass instead of
            // being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once. If it is null, every value below stays null or false and
        // the views receive those defaults.
        com.ixrito.app.ui.feature.buy.BuyViewModel viewModel = this.mViewModel;
        java.lang.String viewModelTotalTextGetValue = null;
        java.lang.Integer viewModelSecondOptionStrokeWidthGetValue = null;
        java.lang.Object viewModelTitleGetValue = null;
        java.lang.String viewModelFirstYearlyLabelGetValue = null;
        java.lang.String viewModelSecondPeriodGetValue = null;
        java.lang.String viewModelThirdPriceGetValue = null;
        java.lang.Integer viewModelFirstOptionStrokeWidthGetValue = null;
        java.lang.String viewModelDailyDownloadLimit = null;
        java.lang.String viewModelBookmarkLimit = null;
        java.lang.String viewModelDailyGifCommentLimit = null;
        java.lang.String viewModelLocale = null;
        GdprClickListener viewModelGdprListener = null;
        AgbClickListener viewModelAgbListener = null;
        java.lang.String viewModelFirstMonthlyLabelGetValue = null;
        java.lang.String viewModelFirstPeriodGetValue = null;
        boolean billingReady = false;
        java.lang.String viewModelButtonTextGetValue = null;
        java.lang.String viewModelSecondDiscountLabelGetValue = null;
        java.lang.String viewModelFirstPriceGetValue = null;
        java.lang.String viewModelFreeTrialTextGetValue = null;
        java.lang.Boolean productsMissing = null;
        boolean productsAvailable = false;
        java.lang.Integer viewModelThirdOptionStrokeWidthGetValue = null;
        java.lang.String viewModelThirdPeriodGetValue = null;
        java.lang.Boolean viewModelFreeTrialVisibleGetValue = null;
        java.lang.String viewModelSecondPriceGetValue = null;

        // 0x37ffff covers the LiveData bits 0 to 18 plus 0x100000 and 0x200000. A pass with only
        // the nav controller bit 0x80000 set skips all reads.
        if ((dirtyFlags & 0x37ffffL) != 0) {


            // Each block tests its own bit together with 0x300000. It runs when its LiveData
            // changed, when a new view model arrived, or on full invalidation; for example, dirty
            // 0x40 runs only the firstOptionStrokeWidth block.
            if ((dirtyFlags & 0x300001L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelTotalText = null;
                    if (viewModel != null) {
                        // read viewModel.thirdDiscountLabel
                        viewModelTotalText = viewModel.getThirdDiscountLabel();
                    }
                    // Moves the slot-0 observer to this LiveData and drops any earlier one. With a
                    // null view model null is passed and the slot stops observing. The value read
                    // next may itself be null, and null then goes to the view.
                    updateLiveDataRegistration(0, viewModelTotalText);

                    if (viewModelTotalText != null) {
                        // read viewModel.thirdDiscountLabel.getValue()
                        viewModelTotalTextGetValue = viewModelTotalText.getValue();
                    }
            }
            if ((dirtyFlags & 0x300002L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> viewModelSecondOptionStrokeWidth = null;
                    if (viewModel != null) {
                        // read viewModel.secondOptionStrokeWidth
                        viewModelSecondOptionStrokeWidth = viewModel.getSecondOptionStrokeWidth();
                    }
                    updateLiveDataRegistration(1, viewModelSecondOptionStrokeWidth);

                    if (viewModelSecondOptionStrokeWidth != null) {
                        // read viewModel.secondOptionStrokeWidth.getValue()
                        viewModelSecondOptionStrokeWidthGetValue = viewModelSecondOptionStrokeWidth.getValue();
                    }
            }
            if ((dirtyFlags & 0x300004L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Object> viewModelTitle = null;
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(2, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // Same fetch, register and read pattern as above, for slot 3 with bit 0x8; every block
            // down to slot 18 repeats it with its own slot and bit.
            if ((dirtyFlags & 0x300008L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelFirstYearlyLabel = null;
                    if (viewModel != null) {
                        // read viewModel.firstYearlyLabel
                        viewModelFirstYearlyLabel = viewModel.getFirstYearlyLabel();
                    }
                    updateLiveDataRegistration(3, viewModelFirstYearlyLabel);

                    if (viewModelFirstYearlyLabel != null) {
                        // read viewModel.firstYearlyLabel.getValue()
                        viewModelFirstYearlyLabelGetValue = viewModelFirstYearlyLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x300010L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelSecondPeriod = null;
                    if (viewModel != null) {
                        // read viewModel.secondPeriod
                        viewModelSecondPeriod = viewModel.getSecondPeriod();
                    }
                    updateLiveDataRegistration(4, viewModelSecondPeriod);

                    if (viewModelSecondPeriod != null) {
                        // read viewModel.secondPeriod.getValue()
                        viewModelSecondPeriodGetValue = viewModelSecondPeriod.getValue();
                    }
            }
            if ((dirtyFlags & 0x300020L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelThirdPrice = null;
                    if (viewModel != null) {
                        // read viewModel.thirdPrice
                        viewModelThirdPrice = viewModel.getThirdPrice();
                    }
                    updateLiveDataRegistration(5, viewModelThirdPrice);

                    if (viewModelThirdPrice != null) {
                        // read viewModel.thirdPrice.getValue()
                        viewModelThirdPriceGetValue = viewModelThirdPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0x300040L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> viewModelFirstOptionStrokeWidth = null;
                    if (viewModel != null) {
                        // read viewModel.firstOptionStrokeWidth
                        viewModelFirstOptionStrokeWidth = viewModel.getFirstOptionStrokeWidth();
                    }
                    updateLiveDataRegistration(6, viewModelFirstOptionStrokeWidth);

                    if (viewModelFirstOptionStrokeWidth != null) {
                        // read viewModel.firstOptionStrokeWidth.getValue()
                        viewModelFirstOptionStrokeWidthGetValue = viewModelFirstOptionStrokeWidth.getValue();
                    }
            }

            // Values in this block come from plain getters rather than LiveData, so nothing
            // observes them. They refresh only when a view model is set or everything is
            // invalidated.
            if ((dirtyFlags & 0x300000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dailyDownloadLimit
                        viewModelDailyDownloadLimit = viewModel.getDailyDownloadLimit();
                        // read viewModel.bookmarkLimit
                        viewModelBookmarkLimit = viewModel.getBookmarkLimit();
                        // read viewModel::gdpr
                        if (mGdprOpenPrivacyPolicyAndroidViewViewOnClickListener == null) {
                            // Created once and reused on later passes, so rebinding does not
                            // allocate a new listener each time.
                            mGdprOpenPrivacyPolicyAndroidViewViewOnClickListener = new GdprClickListener();
                        }
                        // setValue returns the holder itself here, because viewModel is known to
                        // be non-null inside this branch.
                        viewModelGdprListener = mGdprOpenPrivacyPolicyAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel.dailyGifCommentLimit
                        viewModelDailyGifCommentLimit = viewModel.getDailyGifCommentLimit();
                        // read viewModel.locale
                        viewModelLocale = viewModel.getLocale();
                        // read viewModel::agb
                        if (mAgbOpenTermsAndroidViewViewOnClickListener == null) {
                            mAgbOpenTermsAndroidViewViewOnClickListener = new AgbClickListener();
                        }
                        viewModelAgbListener = mAgbOpenTermsAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }

            if ((dirtyFlags & 0x300080L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelFirstMonthlyLabel = null;
                    if (viewModel != null) {
                        // read viewModel.firstMonthlyLabel
                        viewModelFirstMonthlyLabel = viewModel.getFirstMonthlyLabel();
                    }
                    updateLiveDataRegistration(7, viewModelFirstMonthlyLabel);

                    if (viewModelFirstMonthlyLabel != null) {
                        // read viewModel.firstMonthlyLabel.getValue()
                        viewModelFirstMonthlyLabelGetValue = viewModelFirstMonthlyLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x300100L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelFirstPeriod = null;
                    if (viewModel != null) {
                        // read viewModel.firstPeriod
                        viewModelFirstPeriod = viewModel.getFirstPeriod();
                    }
                    updateLiveDataRegistration(8, viewModelFirstPeriod);

                    if (viewModelFirstPeriod != null) {
                        // read viewModel.firstPeriod.getValue()
                        viewModelFirstPeriodGetValue = viewModelFirstPeriod.getValue();
                    }
            }
            if ((dirtyFlags & 0x300200L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBillingReady = null;
                    if (viewModel != null) {
                        // read viewModel.billingReady
                        viewModelBillingReady = viewModel.getBillingReady();
                    }
                    updateLiveDataRegistration(9, viewModelBillingReady);

                    // read safeUnbox(viewModel.billingReady.getValue())
                    billingReady = ViewDataBinding.safeUnbox(viewModelBillingReady != null ? viewModelBillingReady.getValue() : null);
            }
            if ((dirtyFlags & 0x300400L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelButtonText = null;
                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getButtonText();
                    }
                    updateLiveDataRegistration(10, viewModelButtonText);

                    if (viewModelButtonText != null) {
                        // read viewModel.buttonText.getValue()
                        viewModelButtonTextGetValue = viewModelButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x300800L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelSecondDiscountLabel = null;
                    if (viewModel != null) {
                        // read viewModel.secondDiscountLabel
                        viewModelSecondDiscountLabel = viewModel.getSecondDiscountLabel();
                    }
                    updateLiveDataRegistration(11, viewModelSecondDiscountLabel);

                    if (viewModelSecondDiscountLabel != null) {
                        // read viewModel.secondDiscountLabel.getValue()
                        viewModelSecondDiscountLabelGetValue = viewModelSecondDiscountLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x301000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelFirstPrice = null;
                    if (viewModel != null) {
                        // read viewModel.firstPrice
                        viewModelFirstPrice = viewModel.getFirstPrice();
                    }
                    updateLiveDataRegistration(12, viewModelFirstPrice);

                    if (viewModelFirstPrice != null) {
                        // read viewModel.firstPrice.getValue()
                        viewModelFirstPriceGetValue = viewModelFirstPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0x302000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelFreeTrialText = null;
                    if (viewModel != null) {
                        // read viewModel.freeTrialText
                        viewModelFreeTrialText = viewModel.getFreeTrialText();
                    }
                    updateLiveDataRegistration(13, viewModelFreeTrialText);

                    if (viewModelFreeTrialText != null) {
                        // read viewModel.freeTrialText.getValue()
                        viewModelFreeTrialTextGetValue = viewModelFreeTrialText.getValue();
                    }
            }
            if ((dirtyFlags & 0x304000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProductsMissing = null;
                    if (viewModel != null) {
                        // read viewModel.productsMissing
                        viewModelProductsMissing = viewModel.getProductsMissing();
                    }
                    updateLiveDataRegistration(14, viewModelProductsMissing);

                    // productsMissing keeps the raw value, possibly null, for loadingIndicator.
                    // productsAvailable is its negation after safeUnbox, so a null value yields
                    // true, and a value of true yields false.
                    if (viewModelProductsMissing != null) {
                        // read viewModel.productsMissing.getValue()
                        productsMissing = viewModelProductsMissing.getValue();
                    }
                    // read !safeUnbox(viewModel.productsMissing.getValue())
                    productsAvailable = !ViewDataBinding.safeUnbox(productsMissing);
            }
            if ((dirtyFlags & 0x308000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> viewModelThirdOptionStrokeWidth = null;
                    if (viewModel != null) {
                        // read viewModel.thirdOptionStrokeWidth
                        viewModelThirdOptionStrokeWidth = viewModel.getThirdOptionStrokeWidth();
                    }
                    updateLiveDataRegistration(15, viewModelThirdOptionStrokeWidth);

                    if (viewModelThirdOptionStrokeWidth != null) {
                        // read viewModel.thirdOptionStrokeWidth.getValue()
                        viewModelThirdOptionStrokeWidthGetValue = viewModelThirdOptionStrokeWidth.getValue();
                    }
            }
            if ((dirtyFlags & 0x310000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelThirdPeriod = null;
                    if (viewModel != null) {
                        // read viewModel.thirdPeriod
                        viewModelThirdPeriod = viewModel.getThirdPeriod();
                    }
                    updateLiveDataRegistration(16, viewModelThirdPeriod);

                    if (viewModelThirdPeriod != null) {
                        // read viewModel.thirdPeriod.getValue()
                        viewModelThirdPeriodGetValue = viewModelThirdPeriod.getValue();
                    }
            }
            if ((dirtyFlags & 0x320000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFreeTrialVisible = null;
                    if (viewModel != null) {
                        // read viewModel.freeTrialVisible
                        viewModelFreeTrialVisible = viewModel.getFreeTrialVisible();
                    }
                    updateLiveDataRegistration(17, viewModelFreeTrialVisible);

                    if (viewModelFreeTrialVisible != null) {
                        // read viewModel.freeTrialVisible.getValue()
                        viewModelFreeTrialVisibleGetValue = viewModelFreeTrialVisible.getValue();
                    }
            }
            if ((dirtyFlags & 0x340000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelSecondPrice = null;
                    if (viewModel != null) {
                        // read viewModel.secondPrice
                        viewModelSecondPrice = viewModel.getSecondPrice();
                    }
                    updateLiveDataRegistration(18, viewModelSecondPrice);

                    if (viewModelSecondPrice != null) {
                        // read viewModel.secondPrice.getValue()
                        viewModelSecondPriceGetValue = viewModelSecondPrice.getValue();
                    }
            }
        }
        // Runs only when 0x200000 is set. setViewModel and the LiveData handlers never set that
        // bit, so they do not repeat these calls.
        if ((dirtyFlags & 0x200000L) != 0) {

            // buyButton gets the case-1 handler (navigateUp) and cancelButton case 5
            // (onOptionReselected). starterCard, premiumCard and vipCard get cases 2, 3 and 4,
            // which select options 0, 1 and 2.
            this.buyButton.setOnClickListener(mCallback3);
            this.cancelButton.setOnClickListener(mCallback4);
            this.starterCard.setOnClickListener(mCallback5);
            this.premiumCard.setOnClickListener(mCallback6);
            this.vipCard.setOnClickListener(mCallback1);

            // Only starterBonus and premiumBonus get setStrike; vipBonus does not.
            app.binding.ViewBindingAdapters2.setStrike(this.starterBonus, true);

            app.binding.ViewBindingAdapters2.setStrike(this.premiumBonus, true);

            InsetterBindingAdaptersKt.bindInsets(this.contentLayout, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);

            app.binding.ViewBindingAdapters2.setGuidelineInsetTop(this.guideline, java.lang.Boolean.TRUE);

            // Sets a fixed Level.PREMIUM image. On a pass where the 0x300000 block below also
            // runs, loadAvatarImage acts on the same view afterwards.
            LevelBindingAdapters.setLevelImage(this.profileImage, Level.PREMIUM);
        }
        // cancelButton's text follows buttonText, while its click is the case-5 handler attached
        // on full invalidation.
        if ((dirtyFlags & 0x300400L) != 0) {

            TextViewBindingAdapter.setText(this.cancelButton, viewModelButtonTextGetValue);
        }
        if ((dirtyFlags & 0x300000L) != 0) {

            // confirmButton clicks go to the view model's agb and restoreButton clicks go to gdpr.
            // With a null view model both locals stay null, so both views get null listeners.
            this.confirmButton.setOnClickListener(viewModelAgbListener);
            this.restoreButton.setOnClickListener(viewModelGdprListener);
            // goldText shows the daily GIF comment limit read from the view model.
            TextViewBindingAdapter.setText(this.goldText, viewModelDailyGifCommentLimit);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelDailyDownloadLimit);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelBookmarkLimit);
            // Passes the locale string read from the view model to loadAvatarImage for
            // profileImage.
            ImageBindingAdapters.loadAvatarImage(this.profileImage, viewModelLocale);
        }
        // bonusText takes its visibility from freeTrialVisible and its text from freeTrialText.
        // These are separate LiveData with separate bits, so either can change without refreshing
        // the other.
        if ((dirtyFlags & 0x320000L) != 0) {

            app.binding.ViewBindingAdapters2.setGoneUnlessAnimated(this.bonusText, viewModelFreeTrialVisibleGetValue);
        }
        if ((dirtyFlags & 0x302000L) != 0) {

            TextViewBindingAdapter.setText(this.bonusText, viewModelFreeTrialTextGetValue);
        }
        // Each card's stroke width has its own LiveData and bit: starterCard 0x40, premiumCard
        // 0x2, vipCard 0x8000. A null Integer is passed on to setStrokeWidth as it is.
        if ((dirtyFlags & 0x300040L) != 0) {

            app.binding.ViewBindingAdapters2.setStrokeWidth(this.starterCard, viewModelFirstOptionStrokeWidthGetValue);
        }
        if ((dirtyFlags & 0x300002L) != 0) {

            app.binding.ViewBindingAdapters2.setStrokeWidth(this.premiumCard, viewModelSecondOptionStrokeWidthGetValue);
        }
        if ((dirtyFlags & 0x308000L) != 0) {

            app.binding.ViewBindingAdapters2.setStrokeWidth(this.vipCard, viewModelThirdOptionStrokeWidthGetValue);
        }
        // Texts go to the views as read: starterTitle shows firstPeriod, starterPrice
        // secondPeriod, premiumTitle thirdPeriod, premiumPrice firstPrice, vipTitle secondPrice
        // and vipPrice thirdPrice.
        if ((dirtyFlags & 0x300100L) != 0) {

            TextViewBindingAdapter.setText(this.starterTitle, viewModelFirstPeriodGetValue);
        }
        if ((dirtyFlags & 0x300010L) != 0) {

            TextViewBindingAdapter.setText(this.starterPrice, viewModelSecondPeriodGetValue);
        }
        if ((dirtyFlags & 0x310000L) != 0) {

            TextViewBindingAdapter.setText(this.premiumTitle, viewModelThirdPeriodGetValue);
        }
        if ((dirtyFlags & 0x301000L) != 0) {

            TextViewBindingAdapter.setText(this.premiumPrice, viewModelFirstPriceGetValue);
        }
        if ((dirtyFlags & 0x340000L) != 0) {

            TextViewBindingAdapter.setText(this.vipTitle, viewModelSecondPriceGetValue);
        }
        if ((dirtyFlags & 0x300020L) != 0) {

            TextViewBindingAdapter.setText(this.vipPrice, viewModelThirdPriceGetValue);
        }
        // starterBonus shows firstMonthlyLabel, premiumBonus firstYearlyLabel and vipBonus
        // secondDiscountLabel.
        if ((dirtyFlags & 0x300080L) != 0) {

            TextViewBindingAdapter.setText(this.starterBonus, viewModelFirstMonthlyLabelGetValue);
        }
        if ((dirtyFlags & 0x300008L) != 0) {

            TextViewBindingAdapter.setText(this.premiumBonus, viewModelFirstYearlyLabelGetValue);
        }
        if ((dirtyFlags & 0x300800L) != 0) {

            TextViewBindingAdapter.setText(this.vipBonus, viewModelSecondDiscountLabelGetValue);
        }
        // totalText shows the value read through slot 0 from getThirdDiscountLabel.
        if ((dirtyFlags & 0x300001L) != 0) {

            TextViewBindingAdapter.setText(this.totalText, viewModelTotalTextGetValue);
        }
        if ((dirtyFlags & 0x304000L) != 0) {

            // loadingIndicator receives productsMissing as read, possibly null, and mboundView2
            // receives its negation. One change to that LiveData updates both in the same pass.
            app.binding.ViewBindingAdapters2.setGoneUnless(this.loadingIndicator, productsMissing);
            app.binding.ViewBindingAdapters2.setGoneUnless(this.mboundView2, productsAvailable);
        }
        if ((dirtyFlags & 0x300200L) != 0) {

            // profileImage's visibility follows billingReady, which is false when the LiveData or
            // its value is null.
            app.binding.ViewBindingAdapters2.setInvisibleUnless(this.profileImage, billingReady);
        }
        if ((dirtyFlags & 0x300004L) != 0) {

            // descriptionText receives the title value untyped; a null title passes null to
            // setAnyText.
            app.binding.ViewBindingAdapters2.setAnyText(this.descriptionText, viewModelTitleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Receives clicks from the five ClickHandler objects. Case numbers 1 to 5 match those
        // given in the constructor, and any other number falls through the switch and does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                androidx.navigation.NavController navController = this.mNavController;
                // A null controller, as before setNavController is called, makes the click do
                // nothing.
                if (navController != null) {
                    navController.navigateUp();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ixrito.app.ui.feature.buy.BuyViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    // Case 2 comes from starterCard. Cases 3 and 4, from premiumCard and vipCard,
                    // select options 1 and 2 the same way, and each does nothing while no view
                    // model is set.
                    viewModel.selectOption(0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.ixrito.app.ui.feature.buy.BuyViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.selectOption(1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.ixrito.app.ui.feature.buy.BuyViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.selectOption(2);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.ixrito.app.ui.feature.buy.BuyViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    // Case 5 comes from cancelButton.
                    viewModel.onOptionReselected();
                }
                break;
            }
        }
    }
    /**
     * Adapts the view model's gdpr method to a click listener, used for restoreButton.
     */
    public static class GdprClickListener implements android.view.View.OnClickListener{
        public com.ixrito.app.ui.feature.buy.BuyViewModel value;
        public GdprClickListener setValue(com.ixrito.app.ui.feature.buy.BuyViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller attaches no listener that would
            // call gdpr on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to gdpr on the view model last given to setValue.
            this.value.gdpr(arg0); 
        }
    }
    /**
     * Same pattern as GdprClickListener, wired to confirmButton and forwarding to agb.
     */
    public static class AgbClickListener implements android.view.View.OnClickListener{
        public com.ixrito.app.ui.feature.buy.BuyViewModel value;
        public AgbClickListener setValue(com.ixrito.app.ui.feature.buy.BuyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to agb on the view model last given to setValue.
            this.value.agb(arg0); 
        }
    }
}
