/*
 * Shows toasts through a single application-scoped instance reached via the companion.
 */
package app.user

import android.app.Application
import android.widget.Toast

class ToastManager private constructor(private val application: Application) {


    private fun showMessage(text: String, longDuration: Boolean = true) {
        val duration = if (longDuration) {
            Toast.LENGTH_LONG
        } else {
            Toast.LENGTH_SHORT
        }
        Toast.makeText(application, text, duration).show()

    }

    companion object {

        private lateinit var instance: ToastManager

        fun createInstance(context: Application) {

            instance = ToastManager(context)

        }

        /**
         * createInstance must run first; calling this before it throws, because instance is an
         * uninitialized lateinit.
         */
        fun showMessage(text: String, longDuration: Boolean = true) {

            instance.showMessage(text, longDuration)

        }
    }
}
