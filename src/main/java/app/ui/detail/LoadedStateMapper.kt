/*
 * Gives true only for a non-null entity whose voted is true.
 */
package app.ui.detail

import app.db.ItemStateEntity

private object LoadedStateMapper : (ItemStateEntity?) -> Boolean {
    override fun invoke(p1: ItemStateEntity?): Boolean {
        return p1?.voted == true
    }
}
