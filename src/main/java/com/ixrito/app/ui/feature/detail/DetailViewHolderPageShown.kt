/*
 * Builds a mapper that decides from the current and previous (flag, position) page states whether
 * the page counts as shown, marking the current comment as shown when it does.
 */
package com.ixrito.app.ui.feature.detail

internal fun DetailViewHolder.pageShownMapper(): (
    Pair<Pair<Boolean?, Int?>?, Pair<Boolean?, Int?>?>
) -> Boolean {
    return { pageStates ->
        val first = pageStates.first as Pair<Boolean?, Int?>
        val prevPageState = pageStates.second
        val prevPosition = prevPageState?.second
        val prevPageInPosition = prevPageState?.first
        // For example, current (false, 3) with previous (true, 3) counts as shown, while current
        // (true, 3) with no previous state does not, since 3 is compared with null.
        val pageShown =
            (first.first == true || prevPageInPosition == true) && first.second == prevPosition
        if (pageShown) detailViewModel.markPageShown(currentCommentId)
        pageShown
    }
}
