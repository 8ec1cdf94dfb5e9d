/*
 * Holds final references to the views of the card_row_admin layout and declares two bindable
 * values, an ItemActionListener and a RulesCardHolder, whose setters a concrete subclass
 * implements. Callers obtain an instance through inflate, which passes the layout resource to the
 * data binding library. The library inflates the layout and builds the matching binding, and that
 * binding's constructor receives every located view. The view fields are final, so after
 * construction only the two bindable values can change.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.ShapeableRatioImageView;
import com.google.android.material.button.MaterialButton;
import com.ixrito.app.R;
import com.ixrito.common.widget.EmojiTextView;

import app.ui.card.ItemActionListener;
import app.di.cardadmin.RulesCardHolder;

public abstract class CardRowAdminBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButtonOne;
    @NonNull
    public final MaterialButton actionButtonTwo;
    @NonNull
    public final MaterialButton actionButtonThree;
    @NonNull
    public final View divider;
    @NonNull
    public final EmojiTextView description;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final View separator;
    @NonNull
    public final ShapeableRatioImageView thumbnail;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final FlexboxLayout tagLayout;
    @NonNull
    public final AppCompatTextView countView;
    @NonNull
    public final AppCompatTextView ratingView;
    @NonNull
    public final AppCompatImageView upvoteIcon;
    @NonNull
    public final AppCompatImageView downvoteIcon;
    @NonNull
    public final AppCompatTextView scoreView;
    @NonNull
    public final AppCompatTextView dateView;
    @NonNull
    public final AppCompatTextView authorView;
    @Bindable
    public ItemActionListener mItem;
    @Bindable
    public RulesCardHolder mItemState;

    /**
     * _localFieldCount tells the base class how many observable local fields the subclass tracks.
     * The view arguments are stored unchanged, and each final field is assigned exactly once here.
     */
    public CardRowAdminBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton actionButtonOne
        , MaterialButton actionButtonTwo
        , MaterialButton actionButtonThree
        , View divider
        , EmojiTextView description
        , LinearLayout contentLayout
        , RelativeLayout headerLayout
        , AppCompatTextView titleView
        , View separator
        , ShapeableRatioImageView thumbnail
        , AppCompatImageView icon
        , FlexboxLayout tagLayout
        , AppCompatTextView countView
        , AppCompatTextView ratingView
        , AppCompatImageView upvoteIcon
        , AppCompatImageView downvoteIcon
        , AppCompatTextView scoreView
        , AppCompatTextView dateView
        , AppCompatTextView authorView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButtonOne = actionButtonOne;
        this.actionButtonTwo = actionButtonTwo;
        this.actionButtonThree = actionButtonThree;
        this.divider = divider;
        this.description = description;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.separator = separator;
        this.thumbnail = thumbnail;
        this.icon = icon;
        this.tagLayout = tagLayout;
        this.countView = countView;
        this.ratingView = ratingView;
        this.upvoteIcon = upvoteIcon;
        this.downvoteIcon = downvoteIcon;
        this.scoreView = scoreView;
        this.dateView = dateView;
        this.authorView = authorView;
    }
    public abstract void setItem(@Nullable ItemActionListener item);

    public abstract void setItemState(@Nullable RulesCardHolder itemState);

    @NonNull
    public static CardRowAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is whatever was set through
        // DataBindingUtil.setDefaultComponent, or null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CardRowAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and binds it, and the cast holds only while this
        // layout resource maps to a subclass of this type. When attachToRoot is false, root only
        // supplies layout parameters.
        return (CardRowAdminBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_row_admin, root, attachToRoot, bindingComponent);
    }
}
