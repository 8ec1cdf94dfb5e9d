/*
 * Builds Material container transforms for the enter and return directions. Both cross-fade the
 * start and end views along an arc path. Both set containerColor from the argument, or 0 when it
 * is null.
 */
package com.ixrito.common.uihelper

import com.google.android.material.transition.MaterialArcMotion
import com.google.android.material.transition.MaterialContainerTransform

abstract class TransitionUtil {
    companion object {
        fun createEnterTransform(
                shapeAppearanceModelResId: Int?,
        ): MaterialContainerTransform {
            val transform = MaterialContainerTransform()
            transform.fadeMode = MaterialContainerTransform.FADE_MODE_CROSS
            // The fade runs from 30% to 90% of the transition while the shape mask morphs during
            // the first 30%, so the container reshapes before the content swaps.
            transform.setFadeProgressThresholds(
                    MaterialContainerTransform.ProgressThresholds(
                            0.30f, 0.9f
                    )
            )
            transform.setShapeMaskProgressThresholds(
                    MaterialContainerTransform.ProgressThresholds(
                            0f, 0.3f
                    )
            )
            transform.setPathMotion(MaterialArcMotion())
            (shapeAppearanceModelResId ?: 0).also {
                transform.containerColor = it
            }

            return transform
        }

        fun createReturnTransform(
                shapeAppearanceModelResId: Int?,
        ): MaterialContainerTransform {
            val transform = MaterialContainerTransform()
            transform.fadeMode = MaterialContainerTransform.FADE_MODE_CROSS
            // The return transform uses a scrim color of 0 and keeps the library's default
            // progress thresholds.
            transform.scrimColor = 0
            (shapeAppearanceModelResId ?: 0).also {
                transform.containerColor = it
            }
            transform.setPathMotion(MaterialArcMotion())

            return transform
        }
    }
}
