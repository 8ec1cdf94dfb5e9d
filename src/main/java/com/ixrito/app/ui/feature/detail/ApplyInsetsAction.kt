/*
 * Sets the detail scroll view's bottom padding to the peek height plus the bottom inset of the
 * system bars.
 */
package com.ixrito.app.ui.feature.detail

import androidx.core.view.WindowInsetsCompat
import com.ixrito.app.databinding.DetailItemBinding
import com.ixrito.app.ui.binding.bindBottomPadding
import kotlin.Pair

private class ApplyInsetsAction(
    private val binding: DetailItemBinding
) : (Pair<WindowInsetsCompat?, Int?>) -> Unit {

    override fun invoke(value: Pair<WindowInsetsCompat?, Int?>) {
        val (insets, peekHeight) = value
        // A missing value counts as zero: a peek of 120 with no insets gives 120, and with a 48
        // bottom bar gives 168.
        val safePeek = peekHeight ?: 0
        val systemBottom = insets
            ?.getInsets(WindowInsetsCompat.Type.systemBars())
            ?.bottom
            ?: 0
        binding.detailScroll.bindBottomPadding(safePeek + systemBottom)
    }
}
