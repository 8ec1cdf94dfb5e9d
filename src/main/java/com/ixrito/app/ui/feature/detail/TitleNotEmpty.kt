/*
 * Returns null for a null title, otherwise whether the title has any characters.
 */
package com.ixrito.app.ui.feature.detail

internal object TitleNotEmpty : (String?) -> Boolean? {
    override fun invoke(title: String?): Boolean? = title?.length?.let { length -> length > 0 }
}
