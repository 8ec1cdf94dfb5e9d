package com.ixrito.app.ui.feature.detail

/**
 * Function that handles the toggle action for the image item. It takes a [TOGGLE] enum value
 * as input and passes it on to [DetailViewHolder.imageItemToggle].
 *
 * @param holder The [DetailViewHolder] instance representing the holder of the image item.
 */
class ImageItemToggleHandler(
    private val holder: DetailViewHolder
) : Function1<TOGGLE, Unit> {
    /**
     * This is pure delegation: every TOGGLE value reaches holder.imageItemToggle unchanged.
     */
    override fun invoke(t: TOGGLE) = imageItemToggle2(t)

    fun imageItemToggle2(t: TOGGLE) {
        holder.imageItemToggle(t)
    }
}
