/*
 * Function object that returns its Boolean argument unchanged.
 */
package app.ui.detail

internal object BooleanIdentity2 : (Boolean) -> Boolean {
    override fun invoke(value: Boolean): Boolean {
        return value
    }
}
