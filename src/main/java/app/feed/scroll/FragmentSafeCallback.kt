package app.feed.scroll

import androidx.fragment.app.Fragment

/**
 * Invokes the wrapped callback only while the fragment is added, and otherwise drops the call.
 */
class FragmentSafeCallback(
    private val fragment: Fragment,
    private val callback: (() -> Unit)
) : (() -> Unit) {
    override fun invoke() {
        // Check that the fragment is in a good state before calling the callback
        if (fragment.isAdded) {
            callback()
        }
    }
}
