/*
 * Holds the twelve views of the upload layout (two buttons, an avatar image, a card, five text
 * views and three containers) together with the UploadViewModel they bind to. A subclass
 * implements setUploadViewModel; this class only passes the root and local field count up and
 * stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrito.app.ui.feature.upload.UploadViewModel;

public abstract class UploadFragmentBinding2 extends ViewDataBinding {
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final MaterialCardView uploadCard;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final RelativeLayout previewContainer;
    @NonNull
    public final MaterialTextView statusText;
    @NonNull
    public final MaterialTextView hintText;
    @NonNull
    public final MaterialTextView counterText;
    @NonNull
    public final RelativeLayout footerContainer;
    @NonNull
    public final MaterialTextView linkText;
    @NonNull
    public final LinearLayout actionsLayout;
    @Bindable
    public UploadViewModel mUploadViewModel;
    /**
     * Arguments are assigned strictly by position. Five MaterialTextViews, two MaterialButtons and
     * two RelativeLayouts share types, so a call that swaps two of them still compiles but wires
     * the wrong view to each field.
     */
    public UploadFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton submitButton, AppCompatImageView avatarImage, MaterialCardView uploadCard,
        MaterialTextView titleText, MaterialButton cancelButton, RelativeLayout previewContainer,
        MaterialTextView statusText, MaterialTextView hintText, MaterialTextView counterText,
        RelativeLayout footerContainer, MaterialTextView linkText,
        LinearLayout actionsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.avatarImage = avatarImage;
        this.uploadCard = uploadCard;
        this.titleText = titleText;
        this.cancelButton = cancelButton;
        this.previewContainer = previewContainer;
        this.statusText = statusText;
        this.hintText = hintText;
        this.counterText = counterText;
        this.footerContainer = footerContainer;
        this.linkText = linkText;
        this.actionsLayout = actionsLayout;
    }
    /**
     * Accepts null; what a null model does to the views is up to the implementing subclass.
     */
    public abstract void setUploadViewModel(@Nullable UploadViewModel uploadViewModel);
}
