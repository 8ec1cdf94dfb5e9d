package com.ixrito.app.ads.stream

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Creates and fills the row view of one kind of stream ad.
 */
interface StreamAdRenderer<T : BaseStreamAd> {
    fun createView(context: Context, parent: ViewGroup?): View

    fun canRender(nativeAd: BaseStreamAd): Boolean

    fun bindView(view: View, ad: T?)
}
