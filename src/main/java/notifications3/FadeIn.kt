package notifications3

import android.view.View

/**
 * Fades the view in from its current alpha to fully opaque. Callers make it visible first.
 */
fun View.fadeIn() {
    animate().alpha(1f).setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong()).start()
}
