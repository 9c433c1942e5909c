/*
 * Expands a BottomSheetDialog's sheet to full height when the dialog is shown, by finding its
 * design_bottom_sheet container and setting that container's behavior state.
 */
package app.filters.ui

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalterel.lystapp.R

/**
 * Expands the bottom sheet when the dialog is shown.
 */
internal class BottomSheetExpandListener(private val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        when (kind) {
            0 -> {
                // di must be a BottomSheetDialog whose design_bottom_sheet view is a FrameLayout,
                // or the casts throw. State 3 is BottomSheetBehavior's expanded state, and every
                // kind value sets it.
                BottomSheetBehavior.from(
                    (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout,
                ).setState(3)
            }
            else -> {
                BottomSheetBehavior.from(
                    (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout,
                ).setState(3)
            }
        }
    }
}
