/*
 * Declares the abstract binding for the category card layout, holding its single Chip view and the
 * holder and listener variables that a subclass's setters fill in. The inflate methods create a
 * binding for that layout through the data binding library.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.ixrito.app.ui.feature.tag.details.CategoryViewHolder;
import com.ixrito.quotes.R;

public abstract class CardRowCategoryBinding extends ViewDataBinding {

    protected CategoryViewHolder mViewHolder;
    protected CategoryViewHolder.OnClickListener mClickListener;

    public final Chip chip;

    protected CardRowCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     Chip chip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chip = chip;
    }

    public abstract void setViewHolder(CategoryViewHolder viewHolder);
    public abstract void setClickListener(CategoryViewHolder.OnClickListener listener);

    public static CardRowCategoryBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CardRowCategoryBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot, Object component) {
        // Both overloads end here, with the first passing the library's default component. The
        // result is cast to this type, so the binding built for card_row_category must extend it.
        return (CardRowCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_row_category, root,
                attachToRoot, component);
    }
}
