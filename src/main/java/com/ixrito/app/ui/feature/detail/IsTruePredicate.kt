package com.ixrito.app.ui.feature.detail

/**
 * Nullable Boolean check: only true passes, while false and null fail.
 */
public object IsTruePredicate : (Boolean?) -> Boolean {
    override fun invoke(value: Boolean?): Boolean {
        return (value == true)
    }
}
