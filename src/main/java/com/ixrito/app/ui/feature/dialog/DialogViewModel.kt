/*
 * Holds the display state for a dialog. bindDialogInfo copies one DialogInfo into the LiveData
 * fields, and derived flags decide whether the title and the buttons show. The button flags join a
 * non-blank label with cancelable through the and/not helpers. cancelable is set to the inverse of
 * the dialog's smallButtons setting.
 */
package com.ixrito.app.ui.feature.dialog

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import com.ixrito.app.base.BaseViewModel
import com.ixrito.app.util.ext.and
import com.ixrito.app.util.ext.not
import app.util.setIfChanged
import com.ixrito.app.Application
import com.ixrito.app.util.Analytics
import java.util.concurrent.atomic.AtomicBoolean

class DialogViewModel(context: Application, private val savedStateHandle: SavedStateHandle, analytics: Analytics) : BaseViewModel<Nothing>(context, analytics) {

    /**
     * Guards bindDialogInfo so only the first call writes any values. compareAndSet keeps that
     * true even if two calls race, and every later DialogInfo is ignored.
     */
    private var initialized = AtomicBoolean(false)
    
    val header = MutableLiveData<Pair<String, String?>>()
    val title = MutableLiveData("")
    val body = MutableLiveData("")
    val positiveLabel = MutableLiveData("")
    val negativeLabel = MutableLiveData("")
    val neutralLabel = MutableLiveData("")
    val extraLabel = MutableLiveData("")
    val iconRes = MutableLiveData<Int?>()
    private val cancelable = MutableLiveData(false)

    private val hasPositiveLabel: LiveData<Boolean> = positiveLabel.map { !it.isNullOrBlank() }
    private val hasNegativeLabel: LiveData<Boolean> = negativeLabel.map { !it.isNullOrBlank() }
    val hasTitle: LiveData<Boolean> = title.map { !it.isNullOrBlank() }

    /**
     * The show flags pair a non-blank label with !cancelable, and the enabled flags pair it with
     * cancelable. For example, smallButtons = true makes cancelable false, and that value feeds
     * the show flags.
     */
    val showPositive: LiveData<Boolean> = hasPositiveLabel and !cancelable
    val showNegative: LiveData<Boolean> = hasNegativeLabel and !cancelable
    val positiveEnabled: LiveData<Boolean> = hasPositiveLabel and cancelable
    val negativeEnabled: LiveData<Boolean> = hasNegativeLabel and cancelable

    fun doNothing(ignored: View) {
        // intentionally empty
    }

    fun bindDialogInfo(dialogInfo: DialogInfo) {
        // the first time we init the live data we will update the
        // values, but not again after that
        if (initialized.compareAndSet(false, true)) {
            header.setIfChanged(dialogInfo.imageUrl to dialogInfo.previewImageUrl)
            title.setIfChanged(dialogInfo.title)
            body.setIfChanged(dialogInfo.body)
            // Stored inverted from smallButtons, and all four button flags above read it.
            cancelable.setIfChanged(!dialogInfo.smallButtons)
            positiveLabel.setIfChanged(dialogInfo.primaryButton)
            negativeLabel.setIfChanged(dialogInfo.secondaryButton)
            iconRes.setIfChanged(dialogInfo.extraLayout)
            neutralLabel.setIfChanged(dialogInfo.etHint)
            extraLabel.setIfChanged(dialogInfo.etText)
        }
    }
}
