/*
 * Abstract binding for the card_row_admin_trending row layout: twenty final view references and
 * two @Bindable slots, one typed DetailCardHolder and one ItemActionListener. Static inflate
 * methods create it from the layout. A concrete subclass supplies the setter bodies and any view
 * updates.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TrendingCardBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton button1;
    @NonNull
    public final com.google.android.material.button.MaterialButton button2;
    @NonNull
    public final android.view.View divider1;
    @NonNull
    public final com.ixrito.common.widget.EmojiTextView emojiText;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final android.view.View divider2;
    @NonNull
    public final com.google.android.material.ShapeableRatioImageView shapeableImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final com.ixrito.common.widget.CircularImageView avatarImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView handleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView badgeImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerText;
    /**
     * Named mTrendingUser but typed DetailCardHolder; its setter is setDetailCardHolder, not
     * setTrendingUser.
     */
    @Bindable
    public app.di.cardadmin.DetailCardHolder mTrendingUser;
    /**
     * Named mTrendingItem but holds an ItemActionListener, set through setTrendingItem.
     */
    @Bindable
    public app.ui.card.ItemActionListener mTrendingItem;

    /**
     * Only the two button parameters carry a suffix that the fields drop. The rest map one-to-one
     * by name, in field order.
     */
    public TrendingCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton button1M3Button1
        , com.google.android.material.button.MaterialButton button2M3Button2
        , android.view.View divider1
        , com.ixrito.common.widget.EmojiTextView emojiText
        , android.widget.LinearLayout linearLayout
        , android.widget.RelativeLayout relativeLayout
        , androidx.appcompat.widget.AppCompatTextView titleText
        , android.view.View divider2
        , com.google.android.material.ShapeableRatioImageView shapeableImage
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , com.ixrito.common.widget.CircularImageView avatarImage
        , androidx.appcompat.widget.AppCompatTextView nameText
        , androidx.appcompat.widget.AppCompatTextView handleText
        , androidx.appcompat.widget.AppCompatTextView countText
        , androidx.appcompat.widget.AppCompatTextView labelText
        , androidx.appcompat.widget.AppCompatImageView badgeImage
        , androidx.appcompat.widget.AppCompatImageView arrowImage
        , androidx.appcompat.widget.AppCompatTextView dateText
        , androidx.appcompat.widget.AppCompatTextView statusText
        , androidx.appcompat.widget.AppCompatTextView footerText
        ) {
        // The base constructor runs first. The views are then stored as given, without null
        // checks, so the @NonNull fields depend on the caller passing real views.
        super(_bindingComponent, _root, _localFieldCount);
        this.button1 = button1M3Button1;
        this.button2 = button2M3Button2;
        this.divider1 = divider1;
        this.emojiText = emojiText;
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.titleText = titleText;
        this.divider2 = divider2;
        this.shapeableImage = shapeableImage;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.handleText = handleText;
        this.countText = countText;
        this.labelText = labelText;
        this.badgeImage = badgeImage;
        this.arrowImage = arrowImage;
        this.dateText = dateText;
        this.statusText = statusText;
        this.footerText = footerText;
    }
    /**
     * Both setters are abstract and accept null.
     */
    public abstract void setDetailCardHolder(@Nullable app.di.cardadmin.DetailCardHolder trendingUser);
    public abstract void setTrendingItem(@Nullable app.ui.card.ItemActionListener trendingItem);
    @NonNull
    public static TrendingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Same as the four-argument form with the default component, which is null unless one was
        // registered. attachToParent is passed on as attachToRoot.
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrendingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates card_row_admin_trending into root, attaching only when attachToRoot is true. The
    // cast throws ClassCastException if the layout's binding is another type.
    return (TrendingCardBinding) ViewDataBinding.inflateInternal(inflater, com.ixrito.app.R.layout.card_row_admin_trending, root, attachToRoot, component);
    }
}
