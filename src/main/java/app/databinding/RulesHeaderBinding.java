/*
 * Abstract binding for the rules_header layout: a ConstraintLayout with two text views plus a
 * @Bindable RulesHeaderItem slot, created through static inflate methods that a concrete subclass
 * backs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RulesHeaderBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @Bindable
    public com.ixrito.app.net.data.rc.RulesHeaderItem mRulesHeaderItem;

    public RulesHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    /**
     * Abstract and nullable; a subclass decides how the item reaches the views.
     */
    public abstract void setRulesHeaderItem(@Nullable com.ixrito.app.net.data.rc.RulesHeaderItem rulesHeaderItem);
    @NonNull
    public static RulesHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless one was registered with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RulesHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rules_header into root, attaching only when attachToRoot is true. The cast requires
    // the binding for that layout to be a RulesHeaderBinding.
    return (RulesHeaderBinding) ViewDataBinding.inflateInternal(inflater, com.ixrito.app.R.layout.rules_header, root, attachToRoot, component);
    }
}
