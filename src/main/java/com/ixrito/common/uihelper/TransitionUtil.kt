package com.ixrito.common.uihelper

import com.google.android.material.transition.MaterialArcMotion
import com.google.android.material.transition.MaterialContainerTransform

abstract class TransitionUtil {
    companion object {
        fun createEnterTransform(
                shapeAppearanceModelResId: Int?,
        ): MaterialContainerTransform {
            val transform = MaterialContainerTransform()
            transform.p(2)
            // Thresholds are fractions of total progress: this spans 0.30 to 0.90.
            transform.q(
                    MaterialContainerTransform.ProgressThresholds(
                            0.30f, 0.9f
                    )
            )
            // Spans 0 to 0.3, ending where the range above begins.
            transform.v(
                    MaterialContainerTransform.ProgressThresholds(
                            0f, 0.3f
                    )
            )
            transform.pathMotion = MaterialArcMotion()
            (shapeAppearanceModelResId ?: 0).also {
                transform.n(it)
            }

            return transform
        }

        fun createReturnTransform(
                shapeAppearanceModelResId: Int?,
        ): MaterialContainerTransform {
            val transform = MaterialContainerTransform()
            transform.p(2)
            transform.u(0)
            (shapeAppearanceModelResId ?: 0).also {
                transform.n(it)
            }
            transform.pathMotion = MaterialArcMotion()

            return transform
        }
    }
}
