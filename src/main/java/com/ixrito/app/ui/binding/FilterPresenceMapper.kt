/*
 * Maps a possibly missing filter to true when present, false when absent.
 */
package com.ixrito.app.ui.binding

import com.ixrito.app.core.rc.model.FilterRC

internal object FilterPresenceMapper : (FilterRC?) -> Boolean {
    override fun invoke(rc: FilterRC?): Boolean {
        return rc != null
    }
}
