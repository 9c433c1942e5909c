package app.navigation2

import android.view.View

/**
 * Receives the activity, the image list, the current position, an in-stock flag and the view the
 * images were shown in, together.
 */
interface FragmentTransitioner {
    fun transitionTo(
        activity: androidx.fragment.app.FragmentActivity,
        images: List<*>,
        currentImage: Int,
        onSale: Boolean,
        originView: View?
    )
}
