package com.ixrito.app.ui.feature.bottomsheetdialog

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.base.BaseViewModel
import app.util.LiveDataCombiner
import util.enumToString
import util.setIfChanged
import com.ixrito.app.Application
import com.ixrito.app.net.data.rc.DialogType
import com.ixrito.app.util.Analytics
import java.util.concurrent.atomic.AtomicBoolean

class BottomSheetDialogViewModel(
    context: Application,
    analytics: Analytics
): BaseViewModel<Any>(
    context,
    analytics
) {
    // makes sure the info is only applied once
    private var initialized = AtomicBoolean(false)

    val imageUrls: MutableLiveData<Pair<String, String>> = MutableLiveData()
    val title = MutableLiveData("")
    val body = MutableLiveData("")
    val primaryButton = MutableLiveData("")
    val secondaryButton = MutableLiveData("")
    val extraLayout: MutableLiveData<Int?> = MutableLiveData()
    val noSmallButtons = MutableLiveData(false)

    /**
     * Null, empty or whitespace-only text counts as absent, so the initial "" keeps these false
     * until bindInfo sets real text.
     */
    val hasPrimaryButton: LiveData<Boolean> = Transformations.map(primaryButton, PrimaryButtonMapper())
    val hasSecondaryButton: LiveData<Boolean> = Transformations.map(secondaryButton, SecondaryButtonMapper())
    val hasTitle: LiveData<Boolean> = Transformations.map(title, TitleMapper())
    val hasBody: LiveData<Boolean> = Transformations.map(body, BodyMapper())

    /**
     * With a non-blank label, exactly one of primaryButtonEnabled and primaryButtonSmall is true,
     * picked by noSmallButtons; with a blank label both are false.
     */
    val primaryButtonEnabled: LiveData<Boolean> = LiveDataCombiner.and(
        hasPrimaryButton,
        LiveDataCombiner.not(noSmallButtons)
    )

    val secondaryButtonEnabled: LiveData<Boolean> = LiveDataCombiner.and(
        hasSecondaryButton,
        LiveDataCombiner.not(noSmallButtons)
    )

    val primaryButtonSmall: LiveData<Boolean> = LiveDataCombiner.and(
        hasPrimaryButton,
        noSmallButtons
    )

    val secondaryButtonSmall: LiveData<Boolean> = LiveDataCombiner.and(
        hasSecondaryButton,
        noSmallButtons
    )

    val cancelable = MutableLiveData(true)
    val imageAspectRatio = MutableLiveData(1.5f)

    fun bindInfo(bottomSheetInfo: BottomSheetInfo) {
        // compareAndSet lets only the first call apply its info; every later call, even with
        // different info, is ignored for the life of this view model.
        if (initialized.compareAndSet(false, true)) {
            imageUrls.setIfChanged(bottomSheetInfo.imageUrl to bottomSheetInfo.previewImageUrl)
            title.setIfChanged(bottomSheetInfo.title)
            body.setIfChanged(bottomSheetInfo.body)
            // The flag is stored inverted, so smallButtons = true gives noSmallButtons = false.
            noSmallButtons.setIfChanged(!bottomSheetInfo.smallButtons)
            primaryButton.setIfChanged(bottomSheetInfo.primaryButton)
            secondaryButton.setIfChanged(bottomSheetInfo.secondaryButton)
            extraLayout.setIfChanged(bottomSheetInfo.extraLayout)
            cancelable.setIfChanged(bottomSheetInfo.isCancelable)

            // This is a substring match, so any screen name containing the USER_AVATAR string gets
            // a 1:1 image instead of the 1.5 default.
            if (bottomSheetInfo.screenName.contains(enumToString(DialogType.USER_AVATAR))) {
                imageAspectRatio.setIfChanged(1f)
            }
        }
    }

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
