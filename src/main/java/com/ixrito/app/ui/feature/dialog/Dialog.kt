/*
 * A dialog fragment opened through navigation. It reads a DialogInfo from its arguments, gives it
 * to a view model, and reports user actions as callback flags or text whose keys end in the info's
 * screen name. onCreate binds the info, or leaves at once when there is none. onCreateDialog can
 * build a Material alert dialog around a data-bound layout. Cancel and the View-taking click
 * handlers all leave through dismissSafely.
 */
package com.ixrito.app.ui.feature.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.DialogBinding
import app.dialog.DialogArgs
import dagger.hilt.android.flags.FragmentGetContextFix
import logging.Logger2
import app.util.runOnMainThread
import app.util.setCallbackFlag
import app.util.setCallbackText
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class Dialog : Hilt_Dialog() {

    private val args by navArgs<DialogArgs>()
    private val viewModel by viewModels<DialogViewModel>()
    /**
     * Read lazily from the navigation arguments and may be null, so every use checks or falls
     * back.
     */
    private val info by lazy { args.dialogInfo }

    /**
     * Lets dismissSafely pop the back stack and raise the dismiss callback at most once, even when
     * a cancel and a button click both reach it.
     */
    private var navigateUpPending: Boolean = true

    override fun getDialogName() = info?.screenName

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The block waits until the fragment is resumed, and nothing is tracked when there is no
        // screen name.
        lifecycleScope.launchWhenResumed {
            getDialogName()?.let { name ->
                trackEvent(name, "shown" to true)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (info == null) {
            dismissSafely()
        } else {
            viewModel.bindDialogInfo(info!!)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        // Uses the default dialog unless disableGetContextFix is true and info exists.
        if (!FragmentGetContextFix.isFragmentGetContextFixDisabled(requireContext())) return super.onCreateDialog(savedInstanceState)
        val info = this.info ?: return super.onCreateDialog(savedInstanceState)

        val builder = MaterialAlertDialogBuilder(requireContext())
        // Inflated without a parent; this fragment is the binding's lifecycle owner, so LiveData
        // in the view model keeps the views current.
        val binding = DialogBinding.inflate(LayoutInflater.from(context), null, false).apply {
            lifecycleOwner = this@Dialog
            setDialog(this@Dialog)
            setViewModel(this@Dialog.viewModel)
        }
        // Applies the caller's lambda from the info to the input field before the view goes into
        // the builder.
        info.editText(binding.includedBar.inputField)
        builder.setView(binding.root)
        builder.setCancelable(info.isCancelable)

        return builder.create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // With a null name, string concatenation appends "null", giving the key
        // "cancelCallbacknull".
        setCallbackFlag("cancelCallback" + getDialogName())
        dismissSafely()
    }

    @Suppress("UNUSED_PARAMETER")
    fun handlePrimaryClick(view: View) {
        // Sends the view model's current extra label, or an empty string when it has none.
        setCallbackText("primaryCallback" + getDialogName(), viewModel.extraLabel.value ?: "")
        // Leaves only when the info asks for it; with no info the dialog stays open.
        info?.also { if(it.popOnPrimaryClick) dismissSafely() }
    }

    @Suppress("UNUSED_PARAMETER")
    fun handleSecondaryClick(view: View) {
        setCallbackFlag("secondaryCallback" + getDialogName())
        info?.also { if(it.popOnSecondaryClick) dismissSafely() }
    }

    // Navigates up only once; without dialog info the dialog is also dismissed directly.
    fun dismissSafely() {
        if (navigateUpPending) {
            navigateUpPending = false
            setCallbackFlag("dismissCallback" + getDialogName())
            findNavController().navigateUp()
        }
        if (info == null) {
            runOnMainThread {
                Logger2.d("Terminate BottomSheetDialog")
                dismissAllowingStateLoss()
            }
        }
    }
}
