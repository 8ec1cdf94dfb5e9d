/*
 * Click callback that receives the clicked view, an optional text and the item position.
 */
package tagedit

import android.view.View

interface ChipActionHandler {
    fun onItemClick(view: View, text: String?, position: Int)
}
