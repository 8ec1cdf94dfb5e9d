/*
 * Declares the abstract binding for the card_row layout. It holds twelve typed view references,
 * two bindable variables (an ItemClickHandler and a CardViewHolder) and static inflate factories.
 * A concrete subclass implements setCardModel and setCardViewModel. The view fields are final and
 * set once in the constructor, so each keeps the same view for the life of the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.google.android.material.ShapeableRatioImageView;
import com.google.android.material.button.MaterialButton;
import com.ixrito.app.R;
import app.ui.card.CardViewHolder;
import app.ui.card.ItemClickHandler;
import com.ixrito.common.widget.EmojiTextView;

public abstract class CardRowBinding2 extends ViewDataBinding {

    @NonNull
    public final EmojiTextView titleText;

    @NonNull
    public final GridLayout tagGrid;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final AppCompatImageView likeIcon;

    @NonNull
    public final ShapeableRatioImageView coverImage;

    @NonNull
    public final AppCompatImageView shareIcon;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final AppCompatImageView menuIcon;

    @NonNull
    public final AppCompatImageView badgeIcon;

    @NonNull
    public final MaterialButton positiveButton;

    @NonNull
    public final MaterialButton negativeButton;

    @Bindable
    public ItemClickHandler mCardModel;

    @Bindable
    public CardViewHolder mCardViewModel;

    /**
     * Receives the views already found in the layout, in this fixed order, and stores each in its
     * final field. _localFieldCount is passed to ViewDataBinding, which sizes its table of
     * observed fields from it.
     */
    public CardRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        EmojiTextView titleText, GridLayout tagGrid, RelativeLayout contentLayout,
        MaterialButton actionButton, AppCompatImageView likeIcon, ShapeableRatioImageView coverImage,
        AppCompatImageView shareIcon, MaterialButton secondaryButton, AppCompatImageView menuIcon,
        AppCompatImageView badgeIcon, MaterialButton positiveButton, MaterialButton negativeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.tagGrid = tagGrid;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.likeIcon = likeIcon;
        this.coverImage = coverImage;
        this.shareIcon = shareIcon;
        this.secondaryButton = secondaryButton;
        this.menuIcon = menuIcon;
        this.badgeIcon = badgeIcon;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    public abstract void setCardViewModel(@Nullable CardViewHolder cardViewModel);

    public abstract void setCardModel(@Nullable ItemClickHandler cardModel);

    /**
     * Convenience factory that uses the default DataBindingComponent from DataBindingUtil. The
     * root gives the row its LayoutParams and, when attachToRoot is true, becomes its parent; with
     * a null root, attachToRoot has no effect.
     */
    @NonNull
    public static CardRowBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes an explicit binding component.
     */
    @Deprecated
    @NonNull
    public static CardRowBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.card_row through DataBindingUtil and casts the
        // resulting binding to this type.
        return ViewDataBinding.<CardRowBinding2>inflateInternal(inflater, R.layout.card_row, root, attachToRoot, component);
    }
}
