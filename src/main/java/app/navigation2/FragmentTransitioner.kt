package app.navigation2

import android.view.View

/**
 * Receives the fragment manager, the item list, a position, an enabled flag and a view together.
 */
interface FragmentTransitioner {
    fun transitionTo(
        fragmentManager: androidx.fragment.app.s,
        items: List<*>,
        position: Int,
        isEnabled: Boolean,
        view: View
    )
}
