/*
 * Abstract binding base for a list layout with a title text view and a RecyclerView, holding both
 * views as non-null fields for callers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentListBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Passes the binding component, root and field count up to ViewDataBinding unchanged.
     */
    public ContentListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, com.google.android.material.textview.MaterialTextView titleView, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }
}
