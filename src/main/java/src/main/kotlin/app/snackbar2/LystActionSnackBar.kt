package app.snackbar2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.dalterel.design.snackbar.action.LystActionSnackBarView
import com.dalterel.lystapp.R

/**
 * The content view is passed twice, serving as both the shown view and its content view callback.
 */
class LystActionSnackBar(
  parent: ViewGroup,
  content: LystActionSnackBarView
) :
  BaseTransientBottomBar<LystActionSnackBar>(parent.context, parent, content, content) {

  companion object LystActionSnackBarFactory {
    val defaultDuration = Snackbar.LENGTH_LONG

    fun make(
      view: ViewGroup,
      title: String,
      message: String,
      listener: View.OnClickListener
    ): LystActionSnackBar {
      val duration = defaultDuration
      /*
       * The code contained within this block is used to locate an appropriate parent for the Snackbar
       * This method traverses the view hierarchy upwards, starting from the given view, until it finds
       * a CoordinatorLayout or a FrameLayout with the ID 'content'. Otherwise the outermost FrameLayout
       * found is used.
       */
      var targetView: View? = view
      var targetParent: ViewGroup? = null

      while (targetView != null) {
        when (targetView) {
          is CoordinatorLayout -> {
            targetParent = targetView
            break
          }

          is FrameLayout -> {
            if (targetView.id == android.R.id.content) {
              targetParent = targetView
              break
            } else {
              targetParent = targetView
            }
          }
        }
        val parent = targetView.parent
        // The root's parent is not a View, so the walk always ends at the top of the hierarchy.
        targetView = if (parent is View) parent else null
      }

      // Reached only when neither the given view nor any ancestor is a CoordinatorLayout or
      // FrameLayout.
      if (targetParent == null) {
        throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
      }

      val inflater = LayoutInflater.from(view.context)
      // attachToRoot is false because the bar adds the content itself; targetParent only supplies
      // the layout params.
      val content = inflater.inflate(
        R.layout.view_lyst_action_snack_bar,
        targetParent,
        false
      ) as LystActionSnackBarView
      content.setTitle(title)
      content.setActionText(message)

      return LystActionSnackBar(targetParent, content).also {
        it.setDuration(duration)
        // The click listener goes on the content view, so a tap anywhere on the bar reaches it.
        content.setOnClickListener(listener)
      }
    }
  }
}
