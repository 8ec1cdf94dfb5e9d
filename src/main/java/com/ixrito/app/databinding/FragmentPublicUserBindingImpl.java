/*
 * Concrete binding for the public-user screen. It maps seven views, one of them the included
 * header layout, wires the back button to navigate up, applies window insets once, and passes the
 * public-user view model down to the header binding. One dirtyFlags set, guarded by the instance
 * lock, records what changed. executeBindings clears it and then always runs the header binding's
 * own pass, so both layers update together.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixrito.app.generated.callback.OnClickListener;
import com.ixrito.quotes.R;

public class FragmentPublicUserBindingImpl extends FragmentPublicUserBinding
        implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray ID_TO_INDEX;
    static {
        // The include table has 7 entries, one for each binding slot. setIncludes records that the
        // view in slot 1 holds the fragment_public_user_header include, whose binding lands in
        // slot 4 and is cast to headerBinding.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(1
                , new String[] {"fragment_public_user_header"}
                , new int[] {4}
                , new int[] {R.layout.fragment_public_user_header});
        // Slots 5 and 6 are views looked up by id, and slots 0 to 6 together fill the 7-slot array
        // given to mapBindings.
        ID_TO_INDEX = new SparseIntArray();
        ID_TO_INDEX.put(R.id.appbarlayout, 5);
        ID_TO_INDEX.put(R.id.placeholder_content_public, 6);
    }
    // listeners
    @NonNull
    private final View.OnClickListener backClickListener;
    // dirty flags
    private long dirtyFlags = -1L;

    public FragmentPublicUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, ID_TO_INDEX));
    }
    private FragmentPublicUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves slot 0, which observes headerBinding once
        // setContainedBinding below registers it.
        super(bindingComponent, root, 1
            , (com.ixrito.app.ui.binding.AppBarLayoutBinding) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.ixrito.app.databinding.FragmentPublicUserHeaderBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            );
        this.backButton.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.coordinatorLayout.setTag(null);
        // Makes headerBinding a child of this binding, so a change it reports reaches
        // onFieldChange as slot 0.
        setContainedBinding(this.headerBinding);
        this.contentCoordinator.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new OnClickListener(this, 1);
        // Starts with bit 0x10, so the first pass attaches the back listener and applies insets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-refresh bit. The header is invalidated as well because its views
            // are bound in its own pass, not in this class.
            dirtyFlags = 0x10L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts too, so a caller that waits for no pending bindings
        // also waits for the nested layout.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 21, 29 and 16 select the nav controller, the public-user view model and the
        // home-activity view model; any other id returns false.
        if (21 == variableId) {
            setNavController((androidx.navigation.NavController) variable);
        }
        else if (29 == variableId) {
            setPublicUserViewModel((com.ixrito.app.ui.feature.publicuser.PublicUserViewModel) variable);
        }
        else if (16 == variableId) {
            setHomeActivityViewModel((com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeActivityViewModel(@Nullable com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel ViewModel) {
        this.homeActivityViewModel = ViewModel;
    }

    @Override
    public void setNavController(@Nullable androidx.navigation.NavController NavController) {
        this.navController = NavController;
        synchronized(this) {
            // Bit 0x2 marks the nav controller. The back click reads this.navController when it
            // fires, so a new controller takes effect without the listener being reattached.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setPublicUserViewModel(@Nullable com.ixrito.app.ui.feature.publicuser.PublicUserViewModel ViewModel) {
        this.publicUserViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass hand this view model to headerBinding.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the header binding observe its LiveData under the same
        // lifecycle as this binding.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderBindingChanged((com.ixrito.app.databinding.FragmentPublicUserHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderBindingChanged(com.ixrito.app.databinding.FragmentPublicUserHeaderBinding HeaderBinding, int fieldId) {
        // Only fieldId 0 from the header sets 0x1; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so that the view model handed to the header matches the snapshot
        // of the flags.
        com.ixrito.app.ui.feature.publicuser.PublicUserViewModel publicUserViewModel = this.publicUserViewModel;
        // 0x10 only, because the listener and the insets depend on no variable. Each bindInsets
        // call sets a single true flag at a different position among its sixteen arguments, and
        // bindInsets defines what each position means.
        if ((dirtyFlags & 0x10L) != 0) {

            this.backButton.setOnClickListener(backClickListener);
            com.ixrito.common.inset.InsetterBindingAdaptersKt.bindInsets(this.backButton, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false);
            com.ixrito.common.inset.InsetterBindingAdaptersKt.bindInsets(this.contentCoordinator, false, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false);
        }
        // 0x14 is 0x4 plus 0x10, so this runs after setPublicUserViewModel or invalidateAll.
        // Example: setPublicUserViewModel sets 0x4, and 0x4 & 0x14 is nonzero, while 0x4 & 0x10 is
        // zero, so the back listener is not reattached.
        if ((dirtyFlags & 0x14L) != 0) {

            this.headerBinding.setViewModel(publicUserViewModel);
        }
        // Runs the header's pass right after this one, even when none of this binding's flags were
        // set, so that header changes are applied together with this layer.
        executeBindingsOn(headerBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        androidx.navigation.NavController navController = this.navController;
        // navController != null
        boolean navControllerJavaLangObjectNull = false;



        // navController != null
        navControllerJavaLangObjectNull = (navController) != (null);
        // Only the back button, with id 1, uses this callback, so sourceId is not checked. While
        // no nav controller is set, the click does nothing.
        if (navControllerJavaLangObjectNull) {


            navController.navigateUp();
        }
    }
    /* flag mapping
        flag 0 (0x1L): headerBinding
        flag 1 (0x2L): navController
        flag 2 (0x4L): publicUserViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
