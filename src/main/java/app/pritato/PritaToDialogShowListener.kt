/*
 * When the bottom sheet dialog is shown, finds its sheet container and forces it open at full
 * height.
 */
package app.pritato

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalterel.lystapp.R

internal class PritaToDialogShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // The cast throws ClassCastException if this listener is set on any other kind of dialog.
        val dialog = di as BottomSheetDialog
        val parent =
            dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        BottomSheetBehavior.from(parent).apply {
            // Opens fully instead of stopping at the collapsed peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
