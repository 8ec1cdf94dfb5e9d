/*
 * Binds the admin screen layout: it finds five views in the inflated hierarchy, exposes them
 * through the superclass fields, and pushes a value from the view model into the toolbar subtitle.
 * Setting the view model or invalidating raises bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes a snapshot of those bits, clears them and updates only the views
 * each bit guards. Bit 0x1 means a new view model and bit 0x2 means a full refresh.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrito.app.R;
import com.ixrito.app.ui.feature.admin.AdminViewModel;
import app.binding.ViewBindingAdapters2;

public class AdminNavRailBindingImpl extends AdminFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the placeholder and the navigation rail are found by id, in slots 3 and 4 of the
        // five-slot bindings array; slots 0 to 2 are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.placeholder_nav_admin, 3);
        sViewsWithIds.put(R.id.navigation_rail, 4);
    }

    public AdminNavRailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AdminNavRailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.google.android.material.navigationrail.NavigationRailView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        // These three views were found by tag, so their binding tags are cleared once they are
        // mapped.
        this.rootLayout.setTag(null);
        this.guideline.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this call narrows it to
        // 0x2, so the first executeBindings sets both the guideline inset and the subtitle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setViewModel((AdminViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AdminViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubtitle = null;
        AdminViewModel viewModel = this.viewModel;

        // Mask 0x3 matches either a new view model or a full refresh. With a null view model the
        // subtitle stays null and the toolbar subtitle is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSessionId();
                }
        }
        // The guideline inset is applied only on a full refresh, so setting a new view model
        // leaves it untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapters2.setGuidelineInsetTop(this.guideline, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolbar.setSubtitle(viewModelSubtitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
