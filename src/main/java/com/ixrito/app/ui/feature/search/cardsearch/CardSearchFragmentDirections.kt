/*
 * Exposes the card search screen's two ways into search, one plain and one with a query, by
 * delegating to NavSearchDirections.
 */
package com.ixrito.app.ui.feature.search.cardsearch

import androidx.navigation.NavDirections
import com.ixrito.app.NavSearchDirections

abstract class CardSearchFragmentDirections {
    companion object {
        fun actionSearch(): NavDirections = NavSearchDirections.actionSearch()
        fun actionSearchWithQuery(query: String?): NavDirections = NavSearchDirections.actionSearchWithQuery(query)
    }
}
