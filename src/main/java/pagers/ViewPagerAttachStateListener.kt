package pagers

import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

/**
 * Drops the pager's adapter when the pager leaves the window, so the pages (and the fragment that
 * owns the adapter) are not kept alive by a detached view.
 */
class ViewPagerAttachStateListener(private val pager: View) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (pager) {
            is ViewPager -> pager.adapter = null
            is ViewPager2 -> pager.adapter = null
        }
        pager.removeOnAttachStateChangeListener(this)
    }
}
