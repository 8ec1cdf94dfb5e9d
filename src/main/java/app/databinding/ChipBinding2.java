/*
 * Declares a binding around a single Chip view whose reference is fixed at construction. A
 * concrete subclass implements setText and setClickState for the two bindable values: a label
 * string and an OnSearchListener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.common.widget.Chip;

import ui.discover.DiscoverViewHolder;

public abstract class ChipBinding2 extends ViewDataBinding {
    @NonNull
    public final Chip chip;
    @Bindable
    public String mText;
    @Bindable
    public DiscoverViewHolder.SearchViewHolder.OnSearchListener mClickState;

    public ChipBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , Chip chip
    ) {
        // The chip is stored unchanged as a final field, so only the two bindable values can vary
        // afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.chip = chip;
    }
    public abstract void setText(@Nullable String text);

    public abstract void setClickState(@Nullable DiscoverViewHolder.SearchViewHolder.OnSearchListener clickState);
}
