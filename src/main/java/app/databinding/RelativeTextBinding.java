/*
 * Holds a RelativeLayout container and a MaterialTextView title from its layout, with no bindable
 * variables. The constructor only stores the two views after passing the root and field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class RelativeTextBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final MaterialTextView title;
    public RelativeTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container, MaterialTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.title = title;
    }

}
