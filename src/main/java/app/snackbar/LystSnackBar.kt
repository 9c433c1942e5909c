/*
 * Builds a Material transient bottom bar whose view is an inflated LystSnackBarView with an
 * optional title, a message and a close button. make picks a host by walking up from the given
 * view, inflates the layout against it, and returns the bar set to LENGTH_LONG; it does not call
 * show().
 */
package app.snackbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dalterel.design.snackbar.LystSnackBarView
import com.dalterel.lystapp.R

/**
 * content is passed as both the displayed view and the animation callback, so LystSnackBarView
 * must implement ContentViewCallback.
 */
class LystSnackBar(
    parent: ViewGroup,
    content: LystSnackBarView,
) : BaseTransientBottomBar<LystSnackBar>(parent.context, parent, content, content) {
    companion object {
        fun make(
            view: ConstraintLayout,
            title: String?,
            message: String,
        ): LystSnackBar {
            // Walk up the hierarchy: a CoordinatorLayout or the content frame wins, else the outermost FrameLayout seen
            var current: View? = view
            var fallback: ViewGroup? = null
            do {
                if (current is CoordinatorLayout) {
                    fallback = current
                    break
                }
                if (current is FrameLayout) {
                    if (current.id == android.R.id.content) {
                        fallback = current
                        break
                    }
                    // For example, with ConstraintLayout, then FrameLayout A, then the content
                    // frame, A is stored first and then replaced by the content frame, which ends
                    // the walk.
                    fallback = current
                }
                val viewParent: ViewParent? = current?.parent
                // A parent that is not a View, as at the window root, ends the loop.
                current = viewParent as? View
            } while (current != null)

            // Thrown only when no CoordinatorLayout or FrameLayout lies on the path.
            val parent = fallback ?: throw IllegalArgumentException(
                "No suitable parent found from the given view. Please provide a valid view.",
            )

            val customView = LayoutInflater.from(view.context)
                .inflate(R.layout.view_lyst_snack_bar, parent, false) as LystSnackBarView

            customView.setTitle(title)
            customView.setMessage(message)

            return LystSnackBar(parent, customView).apply {
                setDuration(BaseTransientBottomBar.LENGTH_LONG)
                customView.binding.closeButton.setOnClickListener { dismiss() }
            }
        }
    }
}
