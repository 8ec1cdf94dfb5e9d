/*
 * Declares the binding shape for a single chip view with five bindable inputs: badge count, action
 * handler, icon resource, subtitle and title. Each @Bindable field is paired with an abstract
 * setter, which a subclass implements to store the value and schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.common.widget.Chip;
import tagedit.ChipActionHandler;

public abstract class ChipBinding4 extends ViewDataBinding {

    @NonNull
    public final Chip chip;

    @Bindable
    public Integer mBadgeCount;

    @Bindable
    public ChipActionHandler mChipItem;

    @Bindable
    public Integer mIconRes;

    @Bindable
    public String mSubtitle;

    @Bindable
    public String mTitle;

    public ChipBinding4(Object _bindingComponent, View _root, int _localFieldCount,
        Chip chip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chip = chip;
    }

    public abstract void setBadgeCount(@Nullable Integer badgeCount);

    public abstract void setChipItem(@Nullable ChipActionHandler chipItem);

    public abstract void setIconRes(@Nullable Integer iconRes);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setTitle(@Nullable String title);
}
