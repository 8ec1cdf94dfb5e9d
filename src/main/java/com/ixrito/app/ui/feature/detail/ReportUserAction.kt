/*
 * Callback that, when invoked, launches a coroutine in the view model's scope to ignore the given
 * user through ReportUserContinuation.
 */
package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ReportUserAction(
    private val model: DetailViewModel,
        private val userId: Int,
        private val userName: String,
    private val callback: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        model.viewModelScope.launch {
            ReportUserContinuation(model, userId, userName, callback).run()
        }
    }
}
