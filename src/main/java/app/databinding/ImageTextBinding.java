/*
 * Abstract binding that keeps an image view and a text view as final fields and a bindable
 * CardListViewModel in mItem, with setItem left for a subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.ui.card.CardListViewModel;

public abstract class ImageTextBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView label;

    @Bindable
    public CardListViewModel mItem;

    /**
     * _localFieldCount tells the base class how many observer slots the subclass needs.
     */
    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView icon, AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setItem(@Nullable CardListViewModel item);

}
