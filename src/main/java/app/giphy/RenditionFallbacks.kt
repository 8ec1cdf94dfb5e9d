/*
 * Holds predefined chains of GIPHY rendition steps, each a list of RenditionStep with every step
 * disabled. Single-step lists end after their one rendition. fixedWidthThenOriginal and
 * fallbackSteps go on from fixedWidth to a second rendition, which then terminates.
 */
package app.giphy

import com.giphy.sdk.core.models.enums.RenditionType

object RenditionFallbacks {
    val fixedWidthSteps: ArrayList<RenditionStep> = arrayListOf(
        RenditionStep(RenditionType.fixedWidth, enabled = false, ActionType.TERMINATE)
    )
    val fixedHeightSteps: ArrayList<RenditionStep> = arrayListOf(
        RenditionStep(RenditionType.fixedHeight, enabled = false, ActionType.TERMINATE)
    )
    val fixedWidthThenOriginal: ArrayList<RenditionStep> = arrayListOf(
        RenditionStep(RenditionType.fixedWidth, enabled = false, ActionType.NEXT),
        RenditionStep(RenditionType.original, enabled = false, ActionType.TERMINATE)
    )
    val fixedWidthSmallSteps: ArrayList<RenditionStep> = arrayListOf(
        RenditionStep(RenditionType.fixedWidthSmall, enabled = false, ActionType.TERMINATE)
    )

    /**
     * Builds a new list on each call; for example, fallbackSteps(RenditionType.original) gives the
     * same steps as fixedWidthThenOriginal.
     */
    fun fallbackSteps(targetRendition: RenditionType): List<RenditionStep> = mutableListOf(
        RenditionStep(RenditionType.fixedWidth, enabled = false, ActionType.NEXT),
        RenditionStep(targetRendition, enabled = false, ActionType.TERMINATE),
    )
}
