/*
 * Opens the colour bottom sheet fully expanded as soon as its dialog is shown.
 */
package torlavia

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalterel.lystapp.R

internal class BottomSheetExpander : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        // Both casts throw unless the dialog is a BottomSheetDialog whose design_bottom_sheet view
        // is a FrameLayout.
        val bottomSheet = (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
        // Setting the state on show skips the partly collapsed first position.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
