package app.dialog

import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textview.MaterialTextView

fun MaterialTextView.underline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun View.vibrate(context: Context) {
    // Returns silently when the device has no vibrator service.
    val vibrator =
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator? ?: return
    // Both branches vibrate for 20 ms; API 26 and later need a VibrationEffect.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(
            VibrationEffect.createOneShot(
                20,
                VibrationEffect.DEFAULT_AMPLITUDE
            )
        )
    } else vibrator.vibrate(20)
}

/**
 * Asks for a new layout from the message queue, after the current pass.
 */
fun View.postAfterLayout() = post { requestLayout() }

/**
 * The same helpers for callers that name them through ViewUtils (Java, and Kotlin code written
 * as ViewUtils.x(view)).
 */
object ViewUtils {
    @JvmStatic
    fun vibrate(view: View, context: Context) = view.vibrate(context)

    @JvmStatic
    fun postAfterLayout(view: View) = view.postAfterLayout()

    @JvmStatic
    fun underline(view: MaterialTextView) = view.underline()

    /** Closes the soft keyboard that the view's window shows, if any. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Takes the focus away from the view (a search field) and closes the keyboard. */
    @JvmStatic
    fun clearFocusAndHideKeyboard(view: View) {
        view.clearFocus()
        hideKeyboard(view)
    }
}
