/*
 * Builds MaterialContainerTransform variants that both use cross fade and arc motion; a null color
 * gives a fully transparent container.
 */
package app.user

import androidx.annotation.ColorInt
import com.google.android.material.transition.MaterialArcMotion
import com.google.android.material.transition.MaterialContainerTransform

class TransitionFactory {

    companion object {

        fun createDefaultTransform(@ColorInt color: Int?): MaterialContainerTransform {

            val transform = MaterialContainerTransform().apply {
                fadeMode = MaterialContainerTransform.FADE_MODE_CROSS
                // The fade runs from 30% to 90% of progress, and the shape mask finishes at 30%.
                fadeProgressThresholds = MaterialContainerTransform.ProgressThresholds(0.3f, 0.9f)
                setPathMotion(MaterialArcMotion())
                containerColor = color ?: 0x00000000
                shapeMaskProgressThresholds = MaterialContainerTransform.ProgressThresholds(
                    0.0f,
                    0.3f
                )
            }

            return transform

        }

        fun createScrimTransform(@ColorInt color: Int?) =
            MaterialContainerTransform().apply {
                fadeMode = MaterialContainerTransform.FADE_MODE_CROSS
                // A zero scrim color removes the dimming behind the transform; the default variant
                // leaves scrimColor unset.
                scrimColor = 0x00000000
                containerColor = color ?: 0x00000000
                setPathMotion(MaterialArcMotion())
            }

    }

}
