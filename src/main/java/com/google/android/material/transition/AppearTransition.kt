/*
 * Builds a visibility transition that hands MaterialVisibility a fade-through primary animator and
 * a scaling secondary animator. The create factory pairs a new FadeThroughProvider with a
 * ScaleProvider set up so that only appearing views scale. Every instance, whether built through
 * create or directly, gets the fast-out-slow-in interpolator when it is constructed.
 */
package com.google.android.material.transition

import com.google.android.material.animation.AnimationUtils

/**
 * Material visibility transition that fades through and scales appearing views in from 98%,
 * without scaling disappearing views.
 */
@Suppress("EXPOSED_SUPER_CLASS")
class AppearTransition(
    defaultPrimaryAnimatorProvider: FadeThroughProvider,
    secondaryAnimatorProvider: VisibilityAnimatorProvider?) : MaterialVisibility<FadeThroughProvider>(defaultPrimaryAnimatorProvider, secondaryAnimatorProvider) {

    companion object {
        private fun getDefaultPrimaryAnimatorProvider(): FadeThroughProvider {
            return FadeThroughProvider()
        }

        /**
         * An appearing view starts at 0.98 of its size, and a disappearing view keeps its scale
         * while it fades.
         */
        private fun getDefaultSecondaryAnimatorProvider(): VisibilityAnimatorProvider {
            val secondaryAnimatorProvider = ScaleProvider()
            secondaryAnimatorProvider.setScaleOnDisappear(false)
            secondaryAnimatorProvider.setIncomingStartScale(0.98f)
            return secondaryAnimatorProvider
        }

        fun create(): AppearTransition {
            return AppearTransition(getDefaultPrimaryAnimatorProvider(), getDefaultSecondaryAnimatorProvider())
        }
    }

    init {
        setInterpolator(AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR)
    }
}
