/*
 * Shows, hides, extends and shrinks an extended floating action button, and wires Toolbar
 * navigation and menu clicks.
 */
package app.binding

import androidx.appcompat.widget.Toolbar
import androidx.databinding.BindingAdapter
import androidx.navigation.findNavController
import app.util.runSafely
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

object ViewBindingAdapters {
    @JvmStatic
    @BindingAdapter("showOrHide")
    fun ExtendedFloatingActionButton.setShowOrHide(show: Boolean?) {
        // A null value leaves the button as it is.
        show?.let {
            if (it) this.show()
            else this.hide()
        }
    }

    @JvmStatic
    @BindingAdapter("expand")
    fun ExtendedFloatingActionButton.setExpand(expand: Boolean?) {
        expand?.let {
            if (it) this.extend()
            else this.shrink()
        }
    }

    @JvmStatic
    @BindingAdapter("navigateUp")
    fun Toolbar.setNavigateUp(navigateUp: Boolean?) {
        // False or null removes the navigation click listener.
        if (navigateUp == true) {
            this.setNavigationOnClickListener { navigateUpOnClick(this) }
        } else this.setNavigationOnClickListener(null)
    }

    fun navigateUpOnClick(toolbar: Toolbar) {
        // findNavController throws IllegalStateException when no NavController is set on the
        // toolbar or its parents, so the call goes through runSafely.
        toolbar.runSafely { toolbar.findNavController().navigateUp() }
    }

    @JvmStatic
    @BindingAdapter("menuItemClickListener")
    fun Toolbar.setMenuItemClickListener(listener: Toolbar.OnMenuItemClickListener?) {
        // A null listener removes the previous one.
        this.setOnMenuItemClickListener(listener)
    }
}
