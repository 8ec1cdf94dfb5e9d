package com.ixrito.app.ui.feature.detail

/**
 * Action to perform when a text event is received for the [DetailViewHolder].
 */
class SubmitTextAction(
    private val holder: DetailViewHolder
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        // The received text is ignored; the view model receives only the holder.
        holder.viewModel.submitText(holder)
    }
}
