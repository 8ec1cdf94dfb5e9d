/*
 * Adds focus, keyboard, editor-action and touch behaviour to EditText and MaterialTextView through
 * Data Binding attributes. Focus is two-way: focusState pushes focus and the keyboard into the
 * view, and focusChangeEnabled reads focus back through an InverseBindingListener fired from a
 * focus listener. closeOnLostFocus and bindFocusChange both call setOnFocusChangeListener, so on
 * one view the listener bound last replaces the other.
 */
package com.ixrito.app.ui.binding

import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.lifecycle.MutableLiveData
import com.google.android.material.textview.MaterialTextView
import com.ixrito.app.util.ext.hideKeyboard
import com.ixrito.app.util.ext.showKeyboard

@BindingAdapter("android:closeOnLostFocus")
fun EditText.closeOnLostFocus(enabled: Boolean?) {
    setOnFocusChangeListener { view, hasFocus -> onFocusLost(this, view, hasFocus) }
}

private fun onFocusLost(text: EditText, view: View, hasFocus: Boolean) {
    if (!hasFocus) {
        view.hideKeyboard()
    }
    else {
        // When the field gains focus, the cursor moves to the end of its current text.
        text.setSelection(text.length())
    }
}

@BindingAdapter("android:enableLinkMovement")
fun MaterialTextView.enableLinkMovement(enabled: Boolean?) {
    // LinkMovementMethod makes link spans in the text respond to taps.
    movementMethod = LinkMovementMethod.getInstance()
}

@BindingAdapter("android:focusChangeEnabled")
fun setFocusChangeEnabled(pager: EditText, enabled: Boolean?) {
    // The value is only read back from the view; focus itself is set through focusState.
}

@BindingAdapter(value = ["android:focusChangeEnabledAttrChanged"])
fun bindFocusChange(pager: EditText, attrChange: InverseBindingListener) {
    pager.setOnFocusChangeListener { view, hasFocus ->
        notifyFocusChange(attrChange, view, hasFocus)
    }
}

private fun notifyFocusChange(attrChange: InverseBindingListener, view: View, hasFocus: Boolean) {
    // The listener fires on every focus change, and binding then reads the new value from
    // isEditTextFocused.
    attrChange.onChange()
}

@InverseBindingAdapter(attribute = "android:focusChangeEnabled")
fun isEditTextFocused(pager: EditText): Boolean {
    return pager.isFocused
}

@BindingAdapter("android:submitOnEditorAction")
fun EditText.submitOnEditorAction(data: MutableLiveData<String>?) {
    setOnEditorActionListener { view, actionId, event ->  onEditorAction(data, view, actionId, event)}
}

private fun onEditorAction(data: MutableLiveData<String>?, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
    // Only the search and send actions post the text. postValue delivers it to observers later on
    // the main thread.
    if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {
        data?.postValue(view.text.toString())
    }
    // Returning false leaves the action unconsumed, so the default editor handling still runs.
    return false
}

@BindingAdapter("android:onRightDrawableClicked")
fun EditText.onRightDrawableClicked(onClicked: ((EditText) -> Unit)) {
    setOnTouchListener { v, event -> handleRightDrawableTouch(onClicked, this, v, event) }
}

// Touches inside the right padding (where the drawable sits) are consumed; a release there fires the callback.
private fun handleRightDrawableTouch(onClicked: (EditText) -> Unit, text: EditText, v: View, event: MotionEvent): Boolean {
    if (v is EditText) {
        // For a view 400 px wide with 60 px of right padding, touches at x of 340 or more count as
        // drawable touches.
        if (event.x >= (v.width - v.totalPaddingRight)) {
            if (event.action == MotionEvent.ACTION_UP) {
                onClicked(text)
            }
            // Every event in that zone is consumed, so the EditText's own touch handling does not
            // run there.
            return true
        }
    }
    return false
}

fun EditText.moveCursorToEnd() {
    setSelection(text.length)
}

@BindingAdapter("accessibility:focusState")
fun setFocusState(pager: EditText, focused: Boolean) {
    if (focused) {
        pager.requestFocus()
        pager.showKeyboard()
    } else {
        pager.hideKeyboard()
        pager.clearFocus()
    }
}
