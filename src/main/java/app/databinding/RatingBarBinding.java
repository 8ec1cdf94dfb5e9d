/*
 * Binds a rating card to a RatingSnackbar variable. That object's title text and rating LiveData
 * drive a text view and a RatingBarSvg. A user change on the bar is written back into the rating
 * LiveData, and a click on the follow button calls dismiss2. Setters and change handlers record
 * work as bits in mDirtyFlags under the binding's lock. executeBindings takes and clears those
 * bits, then refreshes only the views whose masks match.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.R;
import app.ratingprompt.RatingSnackbar;
import app.callback.ClickHandler;

public class RatingBarBinding extends ProfileBinding implements ClickHandler.ClickCallback {

    @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views found by id alone to their slots in the bindings array: the guides get slots 4 to
     * 7 and the indicator slot 8, after the tagged views in slots 0 to 3.
     */
    @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.IdRes2.guide_start, 4);
    sViewsWithIds.put(R.IdRes2.guide_end, 5);
    sViewsWithIds.put(R.IdRes2.guide_bottom, 6);
    sViewsWithIds.put(R.IdRes2.guide_top, 7);
    sViewsWithIds.put(R.IdRes2.indicator, 8);
  }
    @NonNull
  public final androidx.cardview.widget.CardView mboundView0;
    @Nullable
  public final android.view.View.OnClickListener mCallback24;
  /**
   * This listener carries changes from the bar back to the data: it reads the bar's rating and
   * stores it with setValue into profile.getRatingValue(). If the profile or its LiveData is null,
   * the change is dropped. Storing the value makes the LiveData notify slot 1, which sets bit 1,
   * and the next pass writes the same value back to the bar.
   */
  public InverseBindingListener ratingBarandroidRatingAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
        // Inverse of profile.ratingValue
        float profileRatingValueJavaLangFloatRatingBarGetRating = ratingBar.getRating();
        // profile != null
        boolean profileJavaLangObjectNull = false;
        // profile.ratingValue != null
        boolean profileRatingValueJavaLangObjectNull = false;
        // profile.ratingValue
        androidx.lifecycle.MutableLiveData<java.lang.Float> profileRatingValue1 = null;
        // profile
        RatingSnackbar profile = RatingBarBinding.this.profile;



        profileJavaLangObjectNull = (profile) != (null);
        if (profileJavaLangObjectNull) {


            profileRatingValue1 = profile.getRatingValue();
            profileRatingValueJavaLangObjectNull = (profileRatingValue1) != (null);
            if (profileRatingValueJavaLangObjectNull) {

                profileRatingValue1.setValue(((float) (profileRatingValueJavaLangFloatRatingBarGetRating)));
            }
        }
    }
    };

    public RatingBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
    public RatingBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives one observer slot for the title text and one for the
        // rating. The casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[8]
            , (com.ixrito.app.ui.widget.RatingBarSvg) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.followButton.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingBar.setTag(null);
        this.ratingText.setTag(null);
        setRootTag(root);
        // One click handler with source id 1 serves the follow button, and
        // _internalCallbackOnClick ignores the id.
        mCallback24 = new ClickHandler(this, 1);
        // This must run after the fields are set, so the first executeBindings sees the
        // full-rebind bit and wires both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning bit 3 alone is enough: it is part of the 0xd and 0xe masks, so the
                // next pass rereads both values and also reattaches the listeners.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 52 is the variable id this binding answers to, the same one given to
        // notifyPropertyChanged in setProfile. Any other id returns false.
        if (52 == variableId) {
            setProfile((RatingSnackbar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable RatingSnackbar Profile) {
        this.profile = Profile;
        synchronized(this) {
            // Bit 2 is in both the 0xd and 0xe masks, so a new profile rereads both LiveData
            // objects and moves the observers onto them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match those given to updateLiveDataRegistration: 0 for the title text
        // and 1 for the rating. A true result asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeProfileRatingValue((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeProfileTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileTitleText, int fieldId) {
        // Only fieldId 0 marks the title dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProfileRatingValue(androidx.lifecycle.MutableLiveData<java.lang.Float> ProfileRatingValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while views are
        // updating sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> profileTitleText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> profileRatingValue = null;
        java.lang.String profileTitleTextGetValue = null;
        RatingSnackbar profile = this.profile;
        java.lang.Float profileRatingValueGetValue = null;
        float profileRatingValueGetValueJavaLangFloat0xFloat0fFloat = 0.0f;

        if ((dirtyFlags & 0xfL) != 0) {


            // For example, a rating change leaves 0x2: 0x2 & 0xd is 0, so the title is skipped;
            // 0x2 & 0xe is nonzero, so the rating is reread; 0x2 & 0x8 is 0, so the listeners stay
            // as they are.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (profile != null) {
                        // read profile.titleText
                        profileTitleText = profile.getTitleText();
                    }
                    // Registering with a null LiveData still drops the observer on whatever was in
                    // slot 0, so a replaced profile stops updating the view.
                    updateLiveDataRegistration(0, profileTitleText);


                    if (profileTitleText != null) {
                        // read profile.titleText.getValue()
                        profileTitleTextGetValue = profileTitleText.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (profile != null) {
                        // read profile.ratingValue
                        profileRatingValue = profile.getRatingValue();
                    }
                    updateLiveDataRegistration(1, profileRatingValue);


                    if (profileRatingValue != null) {
                        // read profile.ratingValue.getValue()
                        profileRatingValueGetValue = profileRatingValue.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(profile.ratingValue.getValue())
                    profileRatingValueGetValueJavaLangFloat0xFloat0fFloat = androidx.databinding.ViewDataBinding.safeUnbox(profileRatingValueGetValue);
            }
        }
        // The listeners are set only on a full rebind; the inverse listener becomes the bar's
        // rating callback, with no separate change listener.
        if ((dirtyFlags & 0x8L) != 0) {

            this.followButton.setOnClickListener(mCallback24);
            androidx.databinding.adapters.RatingBarBindingAdapter.setListeners(this.ratingBar, null, ratingBarandroidRatingAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A missing profile or a null rating arrives here as 0.0f, because safeUnbox turns a
            // null Float into zero.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, profileRatingValueGetValueJavaLangFloat0xFloat0fFloat);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingText, profileTitleTextGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // profile
        RatingSnackbar profile = this.profile;
        // profile != null
        boolean profileJavaLangObjectNull = false;



        profileJavaLangObjectNull = (profile) != (null);
        // Clicks do nothing while no profile is set.
        if (profileJavaLangObjectNull) {




            profile.dismiss2();
        }
    }
    /**
     * Every bit starts set, but the constructor's invalidateAll replaces the value with bit 3
     * alone.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag bit 0 titleText
        flag bit 1 ratingValue
        flag bit 2 profile
        flag bit 3 full rebind (set by invalidateAll)
    flag mapping end*/
}
