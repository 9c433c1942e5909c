/*
 * When the dialog is shown, finds its design_bottom_sheet frame and forces its behavior to the
 * expanded state, so the sheet opens fully. The cast throws for any other dialog type.
 */
package app.pricefilter

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalterel.lystapp.R

class ExpandBottomSheetListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val bottomSheetBehavior = BottomSheetBehavior.from(
            (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout,
        )
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
