/*
 * Show listener that opens a bottom sheet dialog fully expanded as soon as it appears.
 */
package app.filters

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalterel.lystapp.R

internal class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // Both casts assume the listener is set on a BottomSheetDialog whose sheet view is a
        // FrameLayout; otherwise a ClassCastException is thrown.
        val d = di as BottomSheetDialog
        val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        // Expand the sheet as soon as the dialog is shown.
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
