/*
 * Binds the public user screen layout: the constructor maps the root's views into a seven-slot
 * array, with the included header layout bound as a nested binding in slot 4, and passes them to
 * the superclass fields. Setters store a value, set a bit in mDirtyFlags and request a rebind;
 * executeBindings later takes the bits, does only the work they call for, then runs the header's
 * own bindings. A button click navigates up through the bound NavController.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ixrito.app.R;
import app.callback.ClickHandler;
import com.ixrito.common.inset.InsetterBindingAdaptersKt;

public class PublicUserFragmentBinding extends FragmentPublicUserBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Seven slots in all; the include sits inside the view at index 1, which the constructor
        // casts to CollapsingToolbarLayout, and its binding lands at index 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[]{"fragment_public_user_header"},
                new int[]{4},
                new int[]{R.layout.fragment_public_user_header});

        // Views that have ids but no binding expressions get the remaining slots 5 and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarlayout, 5);
        sViewsWithIds.put(R.id.placeholder_content_public, 6);
    }

    @Nullable
    public final android.view.View.OnClickListener mCallback18;
    /**
     * Starts with every bit set. Bits used: 0x1 header changed, 0x2 nav controller set, 0x4 view
     * model set, 0x10 full invalidation.
     */
    public long mDirtyFlags = -1L;

    public PublicUserFragmentBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                androidx.databinding.ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        7,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    public PublicUserFragmentBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Each slot is cast to the view type expected at that index; a layout change that moves a
        // view to another index breaks these casts at runtime. Local field count 1 covers the
        // header, seen as local field 0 in onFieldChange.
        super(bindingComponent, root, 1,
                (com.ixrito.app.ui.binding.AppBarLayoutBinding) bindings[5],
                (com.google.android.material.button.MaterialButton) bindings[2],
                (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0],
                (PublicUserProfileBinding) bindings[4],
                (android.widget.FrameLayout) bindings[6],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
        );
        // Clears the tags that mapBindings used to find these views, then setRootTag stores this
        // binding on the root.
        this.button.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.coordinator.setTag(null);
        // Links the header binding to this one, so a rebind the header requests is routed through
        // this binding.
        setContainedBinding(this.nestedContent);
        this.rootCoordinator.setTag(null);
        setRootTag(root);

        // Built once here and attached to the button only when executeBindings handles the
        // full-invalidation bit.
        mCallback18 = new ClickHandler(this, 1);
        // Sets the flags to 0x10 and schedules the first bind, so the listener, insets and view
        // model are applied at least once.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // Only the header is observed; any other local field id reports no change.
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((PublicUserProfileBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onHeaderChanged(
            PublicUserProfileBinding nestedContent,
            int fieldId
    ) {
        // Only field id 0 marks the header dirty; other ids return false and cause no rebind. The
        // lock guards the flags, which setters also change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(
            int sourceId,
            View view
    ) {
        // Read at click time, so a controller set after binding still takes effect; the flag is
        // true when a controller is bound, and with none the click does nothing.
        final androidx.navigation.NavController boundNavController = this.mNavController;
        final boolean androidxNavigationNavControllerNull = (boundNavController) != (null);
        if (androidxNavigationNavControllerNull) {
            boundNavController.navigateUp();
        }
    }

    @Override
    public void setLifecycleOwner(
            @Nullable LifecycleOwner lifecycleOwner
    ) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same lifecycle owner, so its observers follow this screen's
        // lifecycle.
        this.nestedContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts too, even when this binding's own flags are zero.
        if (nestedContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter that runs during the pass adds
        // its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrito.app.ui.feature.publicuser.PublicUserViewModel publicUserViewModel = mPublicUserViewModel;
        // 0x14 is 0x10 | 0x4. After setPublicUserViewModel alone the flags are 0x4 and 0x4 & 0x14
        // is nonzero, so the view model is pushed; after setNavController alone, 0x2 & 0x14 is 0
        // and nothing here runs.
        long dirtyFlagsOrViewModel
                = dirtyFlags
                & 0x14L;

        // 0x10 is only set by invalidateAll()
        if ((dirtyFlags & 0x10L) != 0) {
            this.button.setOnClickListener(mCallback18);
            InsetterBindingAdaptersKt.bindInsets(
                    this.button,
                    false, false, false, false, false, false, false, false,
                    false, true, false, false, false, false, false, false
            );
            InsetterBindingAdaptersKt.bindInsets(
                    this.rootCoordinator,
                    false, false, false, false, false, false, false, false,
                    false, false, false, true, false, false, false, false
            );
        }

        if (dirtyFlagsOrViewModel != 0) {
            this.nestedContent.setViewModel(publicUserViewModel);
        }
        // Runs the header's pending bindings on every pass, even when none of this binding's bits
        // were set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(nestedContent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: any earlier bits are replaced by 0x10, which the 0x14 mask
            // still covers, so the view model is pushed anyway.
            mDirtyFlags = 0x10L;
        }
        nestedContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(
            int variableId,
            @Nullable Object variable
    ) {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged; an unknown id
        // returns false so the caller knows this layout lacks that variable.
        if (22 == variableId) {
            setNavController((androidx.navigation.NavController) variable);
        } else if (31 == variableId) {
            setPublicUserViewModel((com.ixrito.app.ui.feature.publicuser.PublicUserViewModel) variable);
        } else if (17 == variableId) {
            setHomeActivityViewModel((com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNavController(
            @Nullable androidx.navigation.NavController NavController
    ) {
        this.mNavController = NavController;
        // Bit 0x2 triggers no work in executeBindings, since the controller is read at click time.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setPublicUserViewModel(
            @Nullable com.ixrito.app.ui.feature.publicuser.PublicUserViewModel PublicUserViewModel
    ) {
        this.mPublicUserViewModel = PublicUserViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setHomeActivityViewModel(
            @Nullable com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel HomeActivityViewModel
    ) {
        // Only stores the reference: no dirty bit, no notification and no rebind follow.
        this.mHomeActivityViewModel = HomeActivityViewModel;
    }

}
