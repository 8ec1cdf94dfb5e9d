/*
 * Holds final references to the twenty-two views of the fragment_profile_header layout and one
 * @Bindable HomeProfileViewModel slot. Static bind methods turn an already inflated view into this
 * type. A concrete subclass supplies the setViewModel body and any view updates. Callers reach
 * that subclass through bind, which casts the binding the library returns to this abstract type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.R;

public abstract class ProfileHeaderBinding2 extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton button1;
    @NonNull
    public final com.google.android.material.button.MaterialButton button2;
    @NonNull
    public final com.google.android.material.button.MaterialButton button3;
    @NonNull
    public final com.google.android.material.button.MaterialButton button4;
    @NonNull
    public final com.google.android.material.button.MaterialButton button5;
    @NonNull
    public final com.google.android.material.button.MaterialButton button6;
    @NonNull
    public final com.google.android.material.button.MaterialButton button7;
    @NonNull
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline centerGuideline;
    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;
    @NonNull
    public final android.widget.LinearLayout statsLayout;
    @NonNull
    public final com.ixrito.common.widget.CircularImageView avatarImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView handleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bioText;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator refreshIndicator;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    /**
     * Public and mutable. setViewModel is abstract, so a subclass decides how this field is
     * written and observed.
     */
    @Bindable
    public com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel mViewModel;

    /**
     * Some parameter names carry suffixes that the field names drop. For example, button1M3Button1
     * fills button1 and avatarImageSquare fills avatarImage. The twenty-two views follow field
     * order.
     */
    public ProfileHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton button1M3Button1
        , com.google.android.material.button.MaterialButton button2M3Button2
        , com.google.android.material.button.MaterialButton button3M3Button3
        , com.google.android.material.button.MaterialButton button4M3Button4
        , com.google.android.material.button.MaterialButton button5M3Button5
        , com.google.android.material.button.MaterialButton button6M3Button6
        , com.google.android.material.button.MaterialButton button7M3Button7
        , androidx.constraintlayout.motion.widget.MotionLayout motionLayout
        , android.widget.LinearLayout linearLayout
        , androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.constraintlayout.widget.Guideline endGuideline
        , androidx.constraintlayout.widget.Guideline centerGuideline
        , com.google.android.material.progressindicator.CircularProgressIndicator progressIndicatorM3CircularProgressIndicatorSmall
        , android.widget.LinearLayout statsLayout
        , com.ixrito.common.widget.CircularImageView avatarImageSquare
        , androidx.appcompat.widget.AppCompatTextView nameText
        , androidx.appcompat.widget.AppCompatTextView handleText
        , androidx.appcompat.widget.AppCompatTextView bioText
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , com.google.android.material.progressindicator.CircularProgressIndicator refreshIndicatorM3CircularProgressIndicatorSmall
        , androidx.appcompat.widget.AppCompatTextView countText
        , androidx.appcompat.widget.AppCompatTextView labelText
        ) {
        // The base constructor runs first. The views are then copied as given, without null
        // checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.button1 = button1M3Button1;
        this.button2 = button2M3Button2;
        this.button3 = button3M3Button3;
        this.button4 = button4M3Button4;
        this.button5 = button5M3Button5;
        this.button6 = button6M3Button6;
        this.button7 = button7M3Button7;
        this.motionLayout = motionLayout;
        this.linearLayout = linearLayout;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.centerGuideline = centerGuideline;
        // progressIndicator and refreshIndicator share a type, so only their position in the
        // parameter list decides which field each one fills.
        this.progressIndicator = progressIndicatorM3CircularProgressIndicatorSmall;
        this.statsLayout = statsLayout;
        this.avatarImage = avatarImageSquare;
        this.nameText = nameText;
        this.handleText = handleText;
        this.bioText = bioText;
        this.coordinatorLayout = coordinatorLayout;
        this.refreshIndicator = refreshIndicatorM3CircularProgressIndicatorSmall;
        this.countText = countText;
        this.labelText = labelText;
    }
    /**
     * Abstract and nullable; a subclass decides how the model reaches the views.
     */
    public abstract void setViewModel(@Nullable com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel viewModel);
    public static ProfileHeaderBinding2 bind(@NonNull View view) {
        // Passes the default DataBindingComponent registered with DataBindingUtil, which is null
        // when none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProfileHeaderBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Hands the component and the fragment_profile_header layout id to ViewDataBinding.bind.
        // The cast throws ClassCastException if the returned binding is not a
        // ProfileHeaderBinding2.
        return (ProfileHeaderBinding2)ViewDataBinding.bind(component, view, R.layout.fragment_profile_header);
    }
}
