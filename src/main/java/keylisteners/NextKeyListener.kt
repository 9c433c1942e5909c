package keylisteners

import android.view.KeyEvent
import android.view.View
import com.dalterel.design.form.LystEditText

/**
 * Key listener of LystEditText's inner edit text: the enter key, pressed down, reports the "next"
 * key to the callback and is consumed; every other key goes on to the edit text.
 */
class NextKeyListener(private val callback: LystEditText.NextKeyCallback) : View.OnKeyListener {

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_DOWN) {
            callback.onNextKeyClicked()
            return true
        }
        return false
    }
}
