package app.ui.home

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.R

/**
 * Creates an item decoration that pads each card with the card padding on the sides,
 * the hipster top padding above and twice the card padding below.
 */
fun Context.createPaddingDecoration(): RecyclerView.ItemDecoration {
    // Sizes are resolved once, when the decoration is created, not per item.
    val cardPadding = resources.getDimensionPixelSize(R.dimen.card_recycler_padding)
    val topPadding = resources.getDimensionPixelSize(R.dimen.hipster_top_padding)

    return object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Every item gets the same offsets, first and last included. With a card padding of 8
            // px, that is 8 left and right and 16 below.
            outRect.set(cardPadding, topPadding, cardPadding, cardPadding * 2)
        }
    }
}
