/*
 * Drives the discover screen from HomeDiscoverViewModel. A loading flag toggles the progress
 * indicator against the list, a query LiveData is bound two ways to the search box, and a
 * search-fired LiveData plus a click handler are passed to the search box and the toolbar. Setting
 * the view model or changing any observed LiveData ORs a bit into mDirtyFlags and requests a
 * rebind; executeBindings snapshots the bits and updates only the views whose masks match. Typing
 * flows the other way through searchBoxandroidTextAttrChanged, which writes the box's text into
 * the query. The other two view models are stored but never read.
 */
package com.ixrito.app.databinding;

import com.ixrito.quotes.R;

public class FragmentHomeDiscoverBindingImpl extends FragmentHomeDiscoverBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the search box layout is found by id, at slot 6 of the seven-slot array.
        sViewsWithIds.put(R.id.search_box_layout, 6);
    }
    /**
     * Created lazily on the first pass that has a model, then reused with only its target model
     * swapped.
     */
    private OnClickListenerImpl mHomeDiscoverViewModelOnSearchClickAndroidViewViewOnClickListener;
    // pushes text typed into the search box back into the view model's query
    private androidx.databinding.InverseBindingListener searchBoxandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String androidxDatabindingAdaptersTextViewBindingAdapterGetTextStringSearchBox = null;
            // The assignment to SearchToolbarViewModel compiles only because HomeDiscoverViewModel
            // is a subtype of it, so the same query LiveData is reached either way.
            com.ixrito.app.base.SearchToolbarViewModel viewModel = mHomeDiscoverViewModel;
            // viewModel.query
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuery = null;
            // viewModel.query != null
            boolean viewModelQueryJavaLangObjectNull = false;



            // Reads the current text as a String; it is written only when both the model and its
            // query LiveData exist, otherwise the keystroke is not stored anywhere.
            androidxDatabindingAdaptersTextViewBindingAdapterGetTextStringSearchBox = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchBox);
            if (viewModel != null) {
                // read viewModel.query
                viewModelQuery = viewModel.getQuery();
                // read viewModel.query != null
                viewModelQueryJavaLangObjectNull = (viewModelQuery) != (null);
                if (viewModelQueryJavaLangObjectNull) {
                    viewModelQuery.setValue(((java.lang.String) androidxDatabindingAdaptersTextViewBindingAdapterGetTextStringSearchBox));
                }
            }
        }
    };
    // pending change bits; -1 marks everything dirty until the first binding pass
    private long mDirtyFlags = -1L;

    public FragmentHomeDiscoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHomeDiscoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots are 0 root, 1 app bar, 2 toolbar, 3 search box, 4 list, 5 progress indicator and 6
        // search box layout; the 3 passed first is the number of LiveData slots observed.
        super(bindingComponent, root, 3
            , (com.ixrito.app.ui.binding.AppBarLayoutBinding) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        this.appBarLayout.setTag(null);
        this.rootCoordinator.setTag(null);
        this.progressIndicator.setTag(null);
        this.recyclerView.setTag(null);
        this.searchBox.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidation bit and sits in every mask, so this alone forces a
                // complete pass, including the one-time search box setup.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 45 selects the discover model, 17 the home model and 16 the activity model; any other id
        // returns false.
        if (45 == variableId) {
            setHomeDiscoverViewModel((com.ixrito.app.ui.feature.home.discover.HomeDiscoverViewModel) variable);
        }
        else if (17 == variableId) {
            setHomeViewModel((com.ixrito.app.ui.feature.home.HomeViewModel) variable);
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
    public void setHomeViewModel(com.ixrito.app.ui.feature.home.HomeViewModel HomeViewModel) {
        // Only stored: no bit is raised, no rebind is requested, and executeBindings does not read
        // it, so the views ignore it.
        this.mHomeViewModel = HomeViewModel;
    }
    @Override
    public void setHomeDiscoverViewModel(com.ixrito.app.ui.feature.home.discover.HomeDiscoverViewModel HomeDiscoverViewModel) {
        this.mHomeDiscoverViewModel = HomeDiscoverViewModel;
        synchronized(this) {
            // 0x20 belongs to every model-dependent mask, so swapping models rereads all three
            // LiveData, moves the observers, and rebuilds the click and toolbar wiring.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setHomeActivityViewModel(com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel HomeActivityViewModel) {
        // Stored only, like setHomeViewModel; no view reads it.
        this.mHomeActivityViewModel = HomeActivityViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateLiveDataRegistration below: 0 is isLoading, 1 searchFired and 2
        // query, and each handler marks bit 0x1, 0x2 or 0x4 only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onTextSourceChanged((com.ixrito.app.util.ext.SingleLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onSearchTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTextSourceChanged(com.ixrito.app.util.ext.SingleLiveData<java.lang.String> ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSearchTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change that arrives mid-pass
            // raise new bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxHomeDiscoverViewModelIsLoading = false;
        java.lang.Boolean homeDiscoverViewModelIsLoadingValue = null;
        com.ixrito.app.util.ext.SingleLiveData<java.lang.String> homeDiscoverViewModelSearchFired = null;
        java.lang.String homeDiscoverViewModelSearchFiredValueGet = null;
        java.lang.String homeDiscoverViewModelQueryGet = null;
        OnClickListenerImpl homeDiscoverViewModelOnSearchClick = null;
        com.ixrito.app.ui.feature.home.discover.HomeDiscoverViewModel homeDiscoverViewModel = mHomeDiscoverViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> homeDiscoverViewModelIsLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> homeDiscoverViewModelQuery = null;

        // Example: a query change sets only 0x4, so 0x4 & 0x64 is nonzero and only the query is
        // reread and pushed to the search box; the loading, search-fired and click branches all
        // mask to zero.
        if ((dirtyFlags & 0x67L) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (homeDiscoverViewModel != null) {
                        // read homeDiscoverViewModel.isLoading
                        homeDiscoverViewModelIsLoading = homeDiscoverViewModel.isLoading();
                    }
                    updateLiveDataRegistration(0, homeDiscoverViewModelIsLoading);


                    if (homeDiscoverViewModelIsLoading != null) {
                        // read homeDiscoverViewModel.isLoading.getValue
                        homeDiscoverViewModelIsLoadingValue = homeDiscoverViewModelIsLoading.getValue();
                    }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(homeDiscoverViewModel.isLoading.getValue)
                    androidxDatabindingViewDataBindingSafeUnboxHomeDiscoverViewModelIsLoading = !androidx.databinding.ViewDataBinding.safeUnbox(homeDiscoverViewModelIsLoadingValue);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (homeDiscoverViewModel != null) {
                        // read homeDiscoverViewModel.searchFired
                        homeDiscoverViewModelSearchFired = homeDiscoverViewModel.getSearchFired();
                    }
                    updateLiveDataRegistration(1, homeDiscoverViewModelSearchFired);


                    if (homeDiscoverViewModelSearchFired != null) {
                        // read homeDiscoverViewModel.searchFired.getValue
                        homeDiscoverViewModelSearchFiredValueGet = homeDiscoverViewModelSearchFired.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (homeDiscoverViewModel != null) {
                        // read homeDiscoverViewModel.query
                        homeDiscoverViewModelQuery = homeDiscoverViewModel.getQuery();
                    }
                    updateLiveDataRegistration(2, homeDiscoverViewModelQuery);


                    if (homeDiscoverViewModelQuery != null) {
                        // read homeDiscoverViewModel.query.getValue
                        homeDiscoverViewModelQueryGet = homeDiscoverViewModelQuery.getValue();
                    }
            }
            // With no model the listener stays null, so the later setOnClickListener call removes
            // any earlier listener instead of leaving one tied to the old model.
            if ((dirtyFlags & 0x60L) != 0 && homeDiscoverViewModel != null) {
                if (mHomeDiscoverViewModelOnSearchClickAndroidViewViewOnClickListener == null) {
                    mHomeDiscoverViewModelOnSearchClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                homeDiscoverViewModelOnSearchClick = mHomeDiscoverViewModelOnSearchClickAndroidViewViewOnClickListener.setValue(homeDiscoverViewModel);
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Inset and search-input setup take only constants, so they run only on full
            // invalidation.
            com.ixrito.common.inset.InsetterBindingAdaptersKt.bindInsets(this.appBarLayout, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
            com.ixrito.common.inset.InsetterBindingAdaptersKt.bindInsets(this.progressIndicator, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false);
            com.ixrito.common.inset.InsetterBindingAdaptersKt.bindInsets(this.recyclerView, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
            com.ixrito.app.ui.binding.EditTextAdaptersKt.bindSearchInput(this.searchBox, true);
            // Installs just the inverse listener, with no before, on or after callbacks, so every
            // text change calls searchBoxandroidTextAttrChanged.onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchBox, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchBoxandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The progress indicator gets the raw Boolean, which can be null, while the list gets
            // the negated unboxed value; when loading is true, the indicator gets true and the
            // list false.
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.setVisible(this.progressIndicator, homeDiscoverViewModelIsLoadingValue);
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.setVisible(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxHomeDiscoverViewModelIsLoading);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // bindSearchFired is handed the SingleLiveData itself rather than its current value.
            com.ixrito.app.ui.binding.EditTextAdaptersKt.bindSearchFired(this.searchBox, homeDiscoverViewModelSearchFired);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.searchBox.setOnClickListener(homeDiscoverViewModelOnSearchClick);
            com.ixrito.app.ui.binding.ToolbarBindingsKt.setupSearchToolbar(this.toolbar, homeDiscoverViewModel);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Writes the query into the box. A value typed by the user comes back here through the
            // query LiveData, and setText leaves the box alone when the text is unchanged, so the
            // loop stops.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchBox, homeDiscoverViewModelQueryGet);
        }
    }

    /**
     * Holds the model a click is forwarded to, so one listener instance can be kept while the
     * model changes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrito.app.ui.feature.home.discover.HomeDiscoverViewModel value;
        public OnClickListenerImpl setValue(com.ixrito.app.ui.feature.home.discover.HomeDiscoverViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the view's listener rather
            // than install one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSearchClick(arg0); 
        }
    }
}
