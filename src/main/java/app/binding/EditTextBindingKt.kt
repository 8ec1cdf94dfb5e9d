/*
 * Binds text-field behaviour to data binding attributes: two-way focus, keyboard hiding, IME
 * search, send and done handling, suggestion text and taps on the right compound drawable. A view
 * holds one focus listener, one editor-action listener and one touch listener. So closeOnLostFocus
 * and focusAttrChanged replace each other's listener, as do onImeSearch and doneAction, and
 * whichever adapter runs last decides.
 */
@file:JvmName("EditTextBindingKt")

package app.binding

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
import com.ixrito.app.util.ext.hideKeyboard
import com.ixrito.app.util.ext.showKeyboard
import com.google.android.material.textview.MaterialTextView

private fun handleRightDrawableTouch(
    onClicked: (EditText) -> Unit,
    text: EditText,
    view: View,
    event: MotionEvent
): Boolean {
    // totalPaddingRight includes the right drawable and its padding. With width 400 and
    // totalPaddingRight 60, any touch at x of 340 or more hits the drawable. Every event there is
    // consumed, so the field never handles it, and only ACTION_UP fires onClicked.
    return if (view is EditText && event.x >= view.width - view.totalPaddingRight) {
        if (event.action == MotionEvent.ACTION_UP) {
            onClicked(text)
        }
        true
    } else {
        false
    }
}

private fun hideKeyboardOnFocusLost(text: EditText, view: View, hasFocus: Boolean) {
    if (!hasFocus) {
        view.hideKeyboard()
    } else {
        // On gaining focus the cursor goes to the end of the text.
        text.setSelection(text.length())
    }
}

@BindingAdapter("focus")
fun setFocus(editText: EditText, focus: Boolean) {
    if (focus) {
        editText.requestFocus()
        editText.showKeyboard()
    } else {
        editText.hideKeyboard()
        editText.clearFocus()
    }
}

@BindingAdapter("closeOnLostFocus")
fun bindCloseOnLostFocus(text: EditText, closeOnLostFocus: Boolean?) {
    text.setOnFocusChangeListener { view, hasFocus ->
        hideKeyboardOnFocusLost(text, view, hasFocus)
    }
}

@BindingAdapter("enableLinks")
fun bindEnableLinks(view: MaterialTextView, enableLinks: Boolean?) {
    view.movementMethod = LinkMovementMethod.getInstance()
}

@BindingAdapter("focusAttrChanged")
fun bindFocusAttrChanged(editText: EditText, attrChange: InverseBindingListener) {
    editText.setOnFocusChangeListener { view, hasFocus ->
        notifyFocusChanged(attrChange, view, hasFocus)
    }
}

private fun notifyFocusChanged(
    attrChange: InverseBindingListener, view: View, hasFocus: Boolean
) {
    // Data binding then calls getFocus and writes the field's isFocused back into the bound
    // property, on both gaining and losing focus.
    attrChange.onChange()
}

@InverseBindingAdapter(attribute = "focus", event = "focusAttrChanged")
fun getFocus(editText: EditText): Boolean {
    return editText.isFocused
}

@BindingAdapter("onImeSearch")
fun bindOnImeSearch(text: EditText, data: MutableLiveData<String>?) {
    text.setOnEditorActionListener { view, actionId, event ->
        onImeSearchAction(data, view, actionId, event)
    }
}

private fun onImeSearchAction(
    data: MutableLiveData<String>?, view: TextView, actionId: Int, event: KeyEvent?
): Boolean {
    if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {
        // postValue delivers on the main thread later, not inside this call. Returning false
        // leaves the action unconsumed, so the keyboard's own handling still runs.
        data?.postValue(view.text.toString())
    }
    return false
}

/**
 * Not a binding adapter: callers attach it directly, and it replaces any touch listener already
 * set.
 */
fun bindOnRightDrawableClicked(text: EditText, onClicked: (EditText) -> Unit) {
    text.setOnTouchListener { view, event ->
        handleRightDrawableTouch(onClicked, text, view, event)
    }
}

fun moveCursorToEnd(text: EditText) {
    text.setSelection(text.text.length)
}

/**
 * Shows a query chosen elsewhere (a history entry or suggestion) in the field, cursor at the end.
 * A null value or the text already shown leaves the field as it is.
 */
@BindingAdapter("suggestions")
fun bindSuggestions(editText: EditText, suggestion: MutableLiveData<String>?) {
    // Only the value present at bind time is read; no observer is added.
    val text = suggestion?.value ?: return
    // The comparison keeps the user's cursor where it is when the shown text already matches.
    if (editText.text.toString() != text) {
        editText.setText(text)
        moveCursorToEnd(editText)
    }
}

/**
 * With true, the keyboard shows a done key that closes it and drops the field's focus.
 */
@BindingAdapter("doneAction")
fun setDoneAction(editText: EditText, done: Boolean?) {
    // False or null returns early and leaves any earlier imeOptions and listener in place. Other
    // actions return false so they stay unconsumed.
    if (done != true) return
    editText.imeOptions = EditorInfo.IME_ACTION_DONE
    editText.setOnEditorActionListener { view, actionId, _ ->
        if (actionId != EditorInfo.IME_ACTION_DONE) return@setOnEditorActionListener false
        view.clearFocus()
        view.hideKeyboard()
        true
    }
}
