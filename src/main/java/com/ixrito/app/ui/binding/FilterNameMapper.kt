/*
 * Maps a possibly missing filter to its name, or null when absent.
 */
package com.ixrito.app.ui.binding

import com.ixrito.app.core.rc.model.FilterRC

internal object FilterNameMapper : (FilterRC?) -> String? {
    override fun invoke(rc: FilterRC?): String? {
        return rc?.name
    }
}
