/*
 * Abstract binding that holds twelve views: five MaterialButtons, an avatar image, a badge, an
 * icon, two EmojiTextViews, a title text and a ConstraintLayout named root. It also holds a
 * bindable CommentViewModel in mModel, whose setter, setModel, a subclass supplies.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.ShapeableRatioImageView;
import com.google.android.material.button.MaterialButton;
import com.ixrito.common.widget.CircularImageView;
import com.ixrito.common.widget.EmojiTextView;
import app.ui.detail.CommentViewModel;

public abstract class UserItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ShapeableRatioImageView avatarImage;

    @NonNull
    public final CircularImageView badgeView;

    @NonNull
    public final EmojiTextView bioText;

    @NonNull
    public final MaterialButton leftButton;

    @NonNull
    public final EmojiTextView nameText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final MaterialButton menuButton;

    @NonNull
    public final MaterialButton moreButton;

    /**
     * Stored separately from the _root given to the base constructor; the constructor does not
     * check that they are the same view.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton rightButton;

    @NonNull
    public final AppCompatTextView titleText;

    @Bindable
    public CommentViewModel mModel;

    /**
     * The parameters follow a different order from the fields, and five of them are
     * MaterialButtons. A subclass that passes the buttons in the wrong order still compiles but
     * wires the wrong views.
     */
    public UserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton actionButton, MaterialButton leftButton, EmojiTextView bioText, ConstraintLayout root,
        ShapeableRatioImageView avatarImage, CircularImageView badgeView, AppCompatTextView titleText,
        MaterialButton menuButton, EmojiTextView nameText, AppCompatImageView iconImage, MaterialButton moreButton,
        MaterialButton rightButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.leftButton = leftButton;
        this.bioText = bioText;
        this.root = root;
        this.avatarImage = avatarImage;
        this.badgeView = badgeView;
        this.titleText = titleText;
        this.menuButton = menuButton;
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.moreButton = moreButton;
        this.rightButton = rightButton;
    }

    public abstract void setModel(@Nullable CommentViewModel model);

}
