/*
 * Holds a bottom sheet's display state as LiveData, filled from a BottomSheetInfo by bindInfo.
 * Each has* flag is true when its text is not null or blank. The button enabled and small flags
 * combine those with noSmallButtons, or its negation, through the and extension. Only the first
 * bindInfo call takes effect, so the content is fixed after that.
 */
package com.ixrito.app.ui.feature.bottomsheetdialog

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixrito.app.base.BaseViewModel
import com.ixrito.app.util.ext.and
import app.util.enumToString
import app.util.setIfChanged
import com.ixrito.app.Application
import com.ixrito.app.net.data.rc.DialogType
import com.ixrito.app.util.Analytics
import java.util.concurrent.atomic.AtomicBoolean

class BottomSheetDialogViewModel(
    context: Application,
    analytics: Analytics
): BaseViewModel<Nothing>(
    context,
    analytics
) {
    // makes sure the info is only applied once
    private var initialized = AtomicBoolean(false)

    /**
     * First is the full image URL, second the preview URL, both taken from BottomSheetInfo.
     */
    val imageUrls: MutableLiveData<Pair<String, String>> = MutableLiveData()
    val title = MutableLiveData("")
    val body = MutableLiveData("")
    val primaryButton = MutableLiveData("")
    val secondaryButton = MutableLiveData("")
    /**
     * Stays null when the sheet has no extra layout resource.
     */
    val extraLayout: MutableLiveData<Int?> = MutableLiveData()
    val noSmallButtons = MutableLiveData(false)

    val hasPrimaryButton: LiveData<Boolean> = primaryButton.map(PrimaryButtonMapper()::apply)
    val hasSecondaryButton: LiveData<Boolean> = secondaryButton.map(SecondaryButtonMapper()::apply)
    val hasTitle: LiveData<Boolean> = title.map(TitleMapper()::apply)
    val hasBody: LiveData<Boolean> = body.map(BodyMapper()::apply)

    val primaryButtonEnabled: LiveData<Boolean> = hasPrimaryButton and noSmallButtons

    val secondaryButtonEnabled: LiveData<Boolean> = hasSecondaryButton and noSmallButtons

    /**
     * Pairs hasPrimaryButton with the negation of noSmallButtons, the mirror of
     * primaryButtonEnabled.
     */
    val primaryButtonSmall: LiveData<Boolean> = hasPrimaryButton and noSmallButtons.map { !it }

    val secondaryButtonSmall: LiveData<Boolean> = hasSecondaryButton and noSmallButtons.map { !it }

    val cancelable = MutableLiveData(true)
    // The sheet's extra layout turns the primary button off until its input is valid.
    val primaryEnabled = MutableLiveData(true)
    /**
     * Defaults to 1.5; bindInfo replaces it with 1 only for user avatar screens.
     */
    val imageAspectRatio = MutableLiveData(1.5f)

    fun bindInfo(bottomSheetInfo: BottomSheetInfo) {
        // compareAndSet flips the flag atomically, so a second call, even with different info,
        // returns without changing anything.
        if (initialized.compareAndSet(false, true)) {
            imageUrls.setIfChanged(bottomSheetInfo.imageUrl to bottomSheetInfo.previewImageUrl)
            title.setIfChanged(bottomSheetInfo.title)
            body.setIfChanged(bottomSheetInfo.body)
            // Inverted, so smallButtons true gives noSmallButtons false.
            noSmallButtons.setIfChanged(!bottomSheetInfo.smallButtons)
            primaryButton.setIfChanged(bottomSheetInfo.primaryButton)
            secondaryButton.setIfChanged(bottomSheetInfo.secondaryButton)
            extraLayout.setIfChanged(bottomSheetInfo.extraLayout)
            cancelable.setIfChanged(bottomSheetInfo.isCancelable)

            // This is a substring match on the screen name. Any name containing the USER_AVATAR
            // string gets a square image, and others keep 1.5.
            if (bottomSheetInfo.screenName.contains(DialogType.USER_AVATAR.enumToString())) {
                imageAspectRatio.setIfChanged(1f)
            }
        }
    }

    /**
     * True unless the text is null, empty or whitespace only, so "" or "  " yields false. The
     * other three mappers apply the same rule.
     */
    private class PrimaryButtonMapper: Function<String?, Boolean> {
        override fun apply(value: String?): Boolean {
            return !(value.isNullOrBlank())
        }
    }

    private class SecondaryButtonMapper: Function<String?, Boolean> {
        override fun apply(value: String?): Boolean {
            return !(value.isNullOrBlank())
        }
    }

    private class TitleMapper: Function<String?, Boolean> {
        override fun apply(value: String?): Boolean {
            return !(value.isNullOrBlank())
        }
    }

    private class BodyMapper: Function<String?, Boolean> {
        override fun apply(value: String?): Boolean {
            return !(value.isNullOrBlank())
        }
    }
}
