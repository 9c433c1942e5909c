/*
 * Vertical linear layout manager that lays out extra space beyond the visible area, so rows ahead
 * of the scroll position are bound early.
 */
package com.dalterel.home_tab.master.view.tools

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class PreLoadingLinearLayoutManager(context: Context) :
    LinearLayoutManager(context, VERTICAL, false) {
    var orientationHelper: OrientationHelper? = null
    var preloadFactor = 1

    override fun getExtraLayoutSpace(state: RecyclerView.State?): Int {
        if (orientationHelper == null) {
            orientationHelper = OrientationHelper.createOrientationHelper(this, orientation)
        }
        // Extra space is the helper's total space times preloadFactor: a 1920px list with factor 1
        // gets 1920px more, and factor 0 adds none.
        return orientationHelper?.totalSpace?.times(preloadFactor) ?: 0
    }

    override fun setOrientation(orientation: Int) {
        super.setOrientation(orientation)
        // Cleared so the next layout builds a helper for the new orientation.
        orientationHelper = null
    }
}
