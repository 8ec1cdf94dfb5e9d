/*
 * Base for fragments inside the Home screen's shared toolbar. It takes HomeViewModel scoped to the
 * parent HomeFragment and HomeActivityViewModel scoped to the activity, and binds both into the
 * toolbar layout. It owns no view model of its own. The binding lives only from onCreateView to
 * onDestroyView.
 */
package com.ixrito.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrito.app.databinding.FragmentHomeToolbarBinding
import com.ixrito.app.ui.feature.home.HomeFragment
import com.ixrito.app.ui.feature.home.HomeViewModel
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel

/**
 * HomeToolbarFragment
 *
 * Base fragment that provides access to shared HomeViewModel and HomeActivityViewModel
 * for fragments that participate in the Home fragment's shared toolbar
 */
abstract class HomeToolbarFragment<EVENT : Enum<*>> : BaseFragment<EVENT>() {
    val homeViewModel: HomeViewModel by scopeParent<HomeFragment, HomeViewModel>()
    val homeActivityViewModel: HomeActivityViewModel by scopeParentActivity()
    private var binding: FragmentHomeToolbarBinding? = null

    /**
     * Null means no fragment-owned view model; getCurrentViewModel supplies the shared Home one
     * instead.
     */
    override fun getViewModel(): BaseViewModel<EVENT>? = null

    override fun getCurrentViewModel(): HomeViewModel = homeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // When the app is not ready, the base view is returned and the binding stays null.
        if (!isAppReady()) return super.onCreateView(inflater, container, savedInstanceState)

        val localBinding = FragmentHomeToolbarBinding.inflate(inflater, container, false)
        // Tying bindings to the view lifecycle stops LiveData updates once the view is destroyed,
        // even though the fragment may live on.
        localBinding.lifecycleOwner = viewLifecycleOwner
        localBinding.setHomeViewModel(homeViewModel)
        localBinding.setActivityViewModel(homeActivityViewModel)

        binding = localBinding
        return localBinding.root
    }

    override fun onDestroyView() {
        // Dropping the binding releases view references while the fragment outlives its view.
        binding = null
        super.onDestroyView()
    }
}
