/*
 * Start screen that waits for MainInitializer to report DONE and then moves to the nested home
 * graph. onCreate observes the initializer's state. On DONE, onViewReady queues a PreDrawAction
 * through a one-shot pre-draw listener on the root view, so navigation runs just before the next
 * frame is drawn. onResume paints both system bars in the splash background color.
 */
package com.ixrito.app.ui.feature.launch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import com.ixrito.app.R
import app.base.setSharedAxisTransitions
import app.databinding.LaunchFragmentBinding
import com.ixrito.app.launch.MainInitializer
import app.util.applyNavigationBarColor
import app.util.applyStatusBarColor
import app.util.resolveThemeColor
import javax.inject.Inject
import logging.Logger

class LaunchFragment : Hilt_LaunchFragment() {

    @Inject
    lateinit var mainInitializer: MainInitializer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSharedAxisTransitions()

        mainInitializer.state.observe(this) {
            onMainInitializerState(this, it)
         }
    }

    companion object {
        /**
         * Kept in the companion so it takes the fragment explicitly. Only DONE triggers
         * onViewReady; other states and null are just logged.
         */
        fun onMainInitializerState(fragment: LaunchFragment, state: MainInitializer.STATE?) = with(fragment) {
            Logger.log("mainInitializer state: $state")
            if(state == MainInitializer.STATE.DONE) onViewReady()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = LaunchFragmentBinding.inflate(inflater, container, false)
        binding.run{
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        applyStatusBarColor(requireContext().resolveThemeColor(R.attr.colorSplashBackground))
        applyNavigationBarColor(requireContext().resolveThemeColor(R.attr.colorSplashBackground))
    }

    fun onViewReady() {
        // With no view yet, nothing is scheduled for this state.
        view?.let {
            OneShotPreDrawListener.add(it, PreDrawAction(it,this))
        }
    }
}
