/*
 * Shows a Material bottom sheet described by a BottomSheetInfo taken from the navigation
 * arguments. onCreate binds that info to the view model, or closes at once when it is missing. The
 * dialog's hideability and its bar icon appearance come from the info and the sheet background;
 * the view inflates the main layout and, optionally, an extra layout asynchronously. Cancel and
 * button clicks set callback flags keyed by the screen name, then close through closeDialog, which
 * navigates up only once.
 */
package com.ixrito.app.ui.feature.bottomsheetdialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat
import androidx.databinding.ViewDataBinding
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.databinding.BottomSheetDialogBinding
import app.ui.bottomsheet.BottomSheetDialogArgs
import app.util.asyncInflate
import app.util.runOnMainThread
import app.util.setCallbackFlag
import com.google.android.material.bottomsheet.BottomSheetDialog as MaterialBottomSheetDialog
import com.google.android.material.color.MaterialColors
import com.google.android.material.shape.MaterialShapeDrawable
import timber.log.Timber
import java.lang.reflect.Field

class BottomSheetDialog : Hilt_BottomSheetDialog() {
    private val navArgs = NavArgsLazy(BottomSheetDialogArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private val args: BottomSheetDialogArgs
        get() = navArgs.value

    private val viewModel: BottomSheetDialogViewModel by viewModels()

    /**
     * Null when the arguments carry no info; in that case onCreate closes the dialog instead of
     * binding the view model.
     */
    private val bottomSheetInfo: BottomSheetInfo? by lazy { args.bottomSheetInfo }
    /**
     * The first closeDialog call clears this flag, so navigateUp and the dismiss flag happen at
     * most once even if a cancel and a button click both close the sheet.
     */
    private var navigateUpPending = true

    /**
     * The screen name is the suffix of every callback flag key, e.g. "primaryCallback" + "NA" when
     * there is no info.
     */
    fun getDialogTag() = bottomSheetInfo?.screenName ?: "NA"

    override fun getDialogName() = getDialogTag()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (bottomSheetInfo == null) {
            closeDialog()
            return
        } else {
            viewModel.bindInfo(bottomSheetInfo!!)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // While isReady is false, the base dialog is returned without any changes.
        if (!isReady) return super.onCreateDialog(savedInstanceState)

        val dialog = super.onCreateDialog(savedInstanceState) as MaterialBottomSheetDialog

        dialog.behavior.apply {
            // Without info, the sheet stays hideable by swiping.
            isHideable = bottomSheetInfo?.isSwipeable ?: true
        }

        // The bar icons are matched to the sheet background on each show; if the dialog has no
        // window, no show listener is registered.
        if (dialog.edgeToEdgeEnabled) {
            findInsetsController(dialog)?.let { controller ->
                dialog.setOnShowListener {
                    applyEdgeToEdgeAppearance(controller, dialog)
                }
            }
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (!isReady) return super.onCreateView(inflater, container, savedInstanceState)

        val dialogInfo = bottomSheetInfo ?: return super.onCreateView(inflater, container, savedInstanceState)

        // Whether the sheet can be cancelled is read from the info each time the view is created.
        isCancelable = dialogInfo.isCancelable

        val binding = BottomSheetDialogBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@BottomSheetDialog
            // Exposes this fragment to the layout as its dialog variable; the extra-layout
            // callback below reads it back.
            dialog = this@BottomSheetDialog
            setDialogViewModel(viewModel)
        }
        // setPrimaryEnabled turns the primary button, large and small, on and off
        viewModel.primaryEnabled.observe(viewLifecycleOwner) {
            binding.negativeButton.isEnabled = it
            binding.neutralButton.isEnabled = it
        }

        // The extra layout is inflated off the main path into the container, and a null binding is
        // skipped. Its binder runs once and is then cleared, so a recreated view inflates the
        // layout but does not bind it again.
        dialogInfo.extraLayout?.let {
            viewLifecycleOwner.asyncInflate<ViewDataBinding>(it, binding.container, true, false) { viewBinding ->
                viewBinding?.let {
                    viewBinding.lifecycleOwner = this
                    dialogInfo.extraLayoutBinding?.invoke(viewBinding, binding.dialog!!)
                    dialogInfo.extraLayoutBinding = null
                }
            }
        }

        return binding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The cancel flag is set even without info, but closing follows only when info exists.
        setCallbackFlag("cancelCallback" + getDialogTag())
        bottomSheetInfo ?: return
        closeDialog()
    }

    fun handleCloseClick(view: View) {
        // Goes through cancel, so onCancel sets the cancel flag and closes the sheet.
        dialog?.cancel()
    }

    fun handlePrimaryClick(view: View) {
        setCallbackFlag("primaryCallback" + getDialogTag())
        bottomSheetInfo?.let {
            // The primary flag is already set; the sheet closes only if the info asks to pop after
            // a primary click.
            if (it.popOnPrimaryClick) closeDialog()
        }
    }

    fun handleSecondaryClick(view: View) {
        setCallbackFlag("secondaryCallback" + getDialogTag())
        bottomSheetInfo?.let {
            if (it.popOnSecondaryClick) closeDialog()
        }
    }

    fun setPrimaryEnabled(enabled: Boolean) {
        // Feeds the value observed in onCreateView, which toggles the negative and neutral
        // buttons.
        viewModel.primaryEnabled.value = enabled
    }

    fun closeDialog() {
        // On the first call only: sets the dismiss flag when info exists, then navigates up.
        if (navigateUpPending) {
            navigateUpPending = false
            if (bottomSheetInfo != null) setCallbackFlag("dismissCallback" + getDialogTag())
            findNavController().navigateUp()
        }
        // Without info, the dialog is also dismissed on the main thread, allowing state loss,
        // because this path runs from onCreate before the sheet is shown.
        if (bottomSheetInfo == null) {
            runOnMainThread {
                Timber.d("Terminate BottomSheetDialog")
                dismissAllowingStateLoss()
            }
        }
    }

    private fun findInsetsController(dialog: MaterialBottomSheetDialog): WindowInsetsControllerCompat? {
        // Returns null when the dialog has no window yet.
        val window = dialog.window ?: return null
        return WindowCompat.getInsetsController(window, window.decorView)
    }

    private fun applyEdgeToEdgeAppearance(
            compatController: WindowInsetsControllerCompat,
            dialog: MaterialBottomSheetDialog
    ) {
        compatController.runOnMainThread {
            val backgroundColor = computeBackgroundColor(dialog)
            // A light background sets both light-appearance flags, so a white fill gives dark
            // icons on the status and navigation bars.
            val lightStatusBar = MaterialColors.isColorLight(backgroundColor)
            Timber.d("backgroundTintList: $backgroundColor $lightStatusBar")
            compatController.isAppearanceLightNavigationBars = lightStatusBar
            compatController.isAppearanceLightStatusBars = lightStatusBar
        }
    }

    /**
     * Falls back to transparent when there is no drawable or fill color; transparent has zero
     * luminance, so it counts as dark and the bars keep light icons.
     */
    @ColorInt
    private fun computeBackgroundColor(dialog: MaterialBottomSheetDialog): Int =
            getShapeDrawable(dialog)?.fillColor?.defaultColor ?: Color.TRANSPARENT

    // The behavior keeps its background drawable in a private field, so it is read via reflection.
    private fun getShapeDrawable(dialog: MaterialBottomSheetDialog): MaterialShapeDrawable? =
            getPrivateField(dialog.behavior, "materialShapeDrawable") as MaterialShapeDrawable?

    private fun <T : Any> getPrivateField(o: T, fieldName: String): Any? {
        // getDeclaredField looks only at the object's own class, not its superclasses, and throws
        // NoSuchFieldException when the name is absent; nothing here catches it.
        val f: Field = o::class.java.getDeclaredField(fieldName)
        f.isAccessible = true
        return f[o]
    }
}
