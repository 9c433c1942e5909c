package timing

import android.os.Handler
import android.os.Looper

/**
 * Runs the actions one after another on the main thread: the first at once, each next one
 * delayMillis after the one before it.
 */
fun runEachWithDelay(actions: List<() -> Unit>, delayMillis: Long) {
    val handler = Handler(Looper.getMainLooper())
    actions.forEachIndexed { index, action ->
        handler.postDelayed(action, index * delayMillis)
    }
}
