/*
 * Holds the detail card's views and its two bindable variables for a subclass that does the
 * binding. The constructor hands the binding component, root view and local field count to
 * ViewDataBinding, then stores each view argument in the final field of the same name; nothing
 * here reads the views afterwards. Callers supply the view model and the view holder through the
 * two abstract setters, and the subclass decides how and when the views follow them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.detail.DetailItemViewHolder;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrito.app.ui.feature.detail.DetailViewModel;
import com.ixrito.common.widget.CircularImageView;
import com.ixrito.common.widget.EmojiTextView;
import com.ixrito.common.widget.PreviewImageView;

/**
 * Base binding for the detail screen. It exposes every mapped view as a final field and leaves how
 * mViewModel and mUiState reach the views to the concrete binding.
 */
public abstract class BaseDetailCardBinding extends ViewDataBinding {

    /**
     * shareButton, reportButton and purchaseButton are all MaterialButton, so only their place
     * among the constructor arguments tells them apart.
     */
    @NonNull
    public final MaterialButton shareButton;
    @NonNull
    public final MaterialButton reportButton;
    @NonNull
    public final com.ixrito.common.widget.Button actionButton;
    @NonNull
    public final com.ixrito.common.widget.Chip tagChip;
    @NonNull
    public final MaterialButton purchaseButton;
    /**
     * headerLayout and footerLayout are another same-typed pair, both RelativeLayout.
     */
    @NonNull
    public final RelativeLayout headerLayout;
    /**
     * titleText is one of five EmojiTextView fields, with subtitleText, descriptionText, priceText
     * and ratingText.
     */
    @NonNull
    public final EmojiTextView titleText;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final LinearLayoutCompat statsRow;
    @NonNull
    public final LinearLayoutCompat tagsRow;
    @NonNull
    public final EmojiTextView subtitleText;
    @NonNull
    public final EmojiTextView descriptionText;
    @NonNull
    public final EmojiTextView priceText;
    @NonNull
    public final EmojiTextView ratingText;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final FrameLayout imageContainer;
    /**
     * Typed as PreviewImageView, so any subclass of it, ShapeableRatioImageView among them, can be
     * passed in.
     */
    @NonNull
    public final PreviewImageView previewImage;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final CircularImageView avatarImage;
    /**
     * nameText and dateText are both AppCompatTextView, so their arguments are likewise told apart
     * only by position.
     */
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final FlexboxLayout tagsLayout;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Both fields are nullable. They are set through setViewModel and setUiState.
     */
    @Bindable
    public DetailViewModel mViewModel;
    @Bindable
    public DetailItemViewHolder mUiState;

    /**
     * All views are passed by position, and several share a type: four EmojiTextView and two
     * LinearLayoutCompat, for instance. Swapping two same-typed arguments still compiles but wires
     * the wrong view to a field.
     */
    public BaseDetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    MaterialButton shareButton, MaterialButton reportButton,
                                    com.ixrito.common.widget.Button actionButton,
                                    com.ixrito.common.widget.Chip tagChip,
                                    MaterialButton purchaseButton, RelativeLayout headerLayout,
                                    EmojiTextView titleText, MaterialCardView cardView,
                                    LinearLayoutCompat statsRow, LinearLayoutCompat tagsRow,
                                    EmojiTextView subtitleText, EmojiTextView descriptionText,
                                    EmojiTextView priceText, EmojiTextView ratingText,
                                    RelativeLayout footerLayout, FrameLayout imageContainer,
                                    PreviewImageView previewImage, LinearLayout infoLayout,
                                    CircularImageView avatarImage, AppCompatTextView nameText,
                                    FlexboxLayout tagsLayout, AppCompatTextView dateText,
                                    AppCompatImageView iconImage) {
        // _localFieldCount is the number of observable slots the concrete binding registers, and
        // it is fixed for the object's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter goes to the field of the same name in declaration order; adding a view
        // means a new field, parameter and assignment, and every constructor call must change to
        // match.
        this.shareButton = shareButton;
        this.reportButton = reportButton;
        this.actionButton = actionButton;
        this.tagChip = tagChip;
        this.purchaseButton = purchaseButton;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.cardView = cardView;
        this.statsRow = statsRow;
        this.tagsRow = tagsRow;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.footerLayout = footerLayout;
        this.imageContainer = imageContainer;
        this.previewImage = previewImage;
        this.infoLayout = infoLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.tagsLayout = tagsLayout;
        this.dateText = dateText;
        this.iconImage = iconImage;
    }

    /**
     * Abstract, so each subclass decides how the view model reaches the views; the annotation lets
     * callers pass null.
     */
    public abstract void setViewModel(@Nullable DetailViewModel viewModel);
    /**
     * Same contract as setViewModel, for the view holder that mUiState is declared to hold.
     */
    public abstract void setUiState(@Nullable DetailItemViewHolder uiState);
}
