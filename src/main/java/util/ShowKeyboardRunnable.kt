package util

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Focuses [editText] and shows the soft keyboard for it, when run. */
class ShowKeyboardRunnable(private val editText: EditText) : Runnable {
    override fun run() {
        editText.requestFocus()
        (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
