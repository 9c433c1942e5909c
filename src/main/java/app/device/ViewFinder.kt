package app.device

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a bound child view of a binding's root by its id (null where the layout lacks it). */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = ViewBindings.findChildViewById<View>(root, id)
}
