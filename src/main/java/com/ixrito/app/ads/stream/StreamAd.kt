/*
 * Pairs a BaseStreamAd with the renderer that binds it to a row view and tracks clicked and
 * destroyed flags. Once destroyed, clear, prepare and click marking do nothing, and destroy is not
 * repeated. The constructor registers a listener on the wrapped ad so that its notifyAdClicked
 * marks this wrapper clicked.
 */
package com.ixrito.app.ads.stream

import android.view.View

class StreamAd(
    private val baseAd: BaseStreamAd,
    val renderer: StreamAdRenderer<BaseStreamAd>,
    recordable: Boolean = false,
    private val tag: String? = null,
) {


    var isRecordable: Boolean = recordable

    private var recordedImpression = false
    private var clicked = false
    private var destroyed = false

    init {
        baseAd.setEventListener(
            object : BaseStreamAd.StreamEventListener {
                override fun onAdClicked() {
                    markClicked(null)
                }
            }
        )
    }

    fun clear(view: View) {
        if (destroyed) return
        baseAd.clear(view)
    }

    fun destroy() {
        if (destroyed) return
        baseAd.destroy()
        // The flag is set only after the wrapped ad's destroy returns.
        destroyed = true
    }

    fun markClicked(view: View?) {
        if (clicked || destroyed) return
        clicked = true
    }

    fun prepare(view: View) {
        if (destroyed) return
        baseAd.prepare(view)
    }

    fun render(convertView: View?) {
        // A null view is ignored; otherwise the renderer binds the given view to the wrapped ad.
        if (convertView == null) {
            return
        }

        renderer.bindView(convertView, baseAd)
    }

    override fun toString() =
        "\nrecordedImpression:$recordedImpression\nisClicked:$clicked\nisDestroyed:$destroyed\n"
}
