/*
 * Opens a BottomSheetDialog fully expanded instead of at its peek height by setting the behavior
 * of its design_bottom_sheet container when the dialog is shown; any other dialog type makes the
 * cast throw.
 */
package categoryfilters.continuations

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalterel.lystapp.R

internal class BottomSheetExpandListener : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        val dialog = di as BottomSheetDialog
        val bottomSheet = dialog
            .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
