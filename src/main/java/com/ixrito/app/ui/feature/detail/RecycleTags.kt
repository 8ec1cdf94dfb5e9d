/*
 * A predicate that accepts every view except the one with id btn_shop.
 */
package com.ixrito.app.ui.feature.detail

import android.view.View
import com.ixrito.quotes.R

internal object RecycleTags : (View) -> Boolean {

    override fun invoke(view: View) = view.id != R.id.btn_shop
}
