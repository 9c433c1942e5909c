/*
 * When the dialog is shown, this listener stretches the bottom sheet container to the full display
 * height and forces it expanded. As a result, the sheet opens fully instead of stopping at its
 * peek height.
 */
package app.productdetails.sizepicker

import android.content.DialogInterface
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalterel.lystapp.R
import com.dalterel.product_details.sizePicker.view.ProductDetailsSizePickerBottomSheetFragment

internal class BottomSheetShowListener(
    private val fragment: ProductDetailsSizePickerBottomSheetFragment
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        // The cast throws if the dialog has no standard design bottom sheet view.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        val metrics = DisplayMetrics()
        // The height is read from the activity's default display, so the fragment must be attached
        // to an activity when the dialog shows.
        fragment.requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        val windowHeight = metrics.heightPixels
        layoutParams?.height = windowHeight
        bottomSheet.layoutParams = layoutParams
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
