/*
 * Declares the base binding for a preview layout, holding a button, a preview image and a bindable
 * sourceViewModel field. The constructor only stores the two views after the base class setup, and
 * assigning sourceViewModel is left to a subclass through the abstract setSourceViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrito.common.widget.PreviewImageView;

import app.ui.detail.DetailItemViewHolder;

public abstract class PreviewBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;
    @NonNull
    public final PreviewImageView previewImage;
    @Bindable
    public DetailItemViewHolder mSourceViewModel;

    public PreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton button, PreviewImageView previewImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.previewImage = previewImage;
    }

    public abstract void setSourceViewModel(@Nullable DetailItemViewHolder SourceViewModel);
}
