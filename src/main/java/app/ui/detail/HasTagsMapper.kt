/*
 * True when the paired item has a non-empty tag list or the pair's second value is true.
 */
package app.ui.detail

import androidx.arch.core.util.Function
import com.ixrito.app.net.data.container.Item

internal class HasTagsMapper : Function<Pair<Item?, Boolean?>, Boolean> {

    override fun apply(input: Pair<Item?, Boolean?>): Boolean {
        return input.first?.tags?.isNotEmpty() == true || input.second == true
    }
}
