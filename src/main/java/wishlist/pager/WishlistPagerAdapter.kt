/*
 * Supplies the two pages of a ViewPager2. Position 0 builds a WishlistFragment and position 1
 * builds a NorsaTroFragment. FragmentStateAdapter asks createFragment for each position it shows,
 * and getItemCount sets how many positions exist.
 */
package wishlist.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.mylist.NorsaTroFragment
import com.dalterel.garrebex.wishlist.view.WishlistFragment

/**
 * Wishlist container
 */
class WishlistPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(manager, lifecycle) {
    /**
     * Throws for any position other than 0 or 1, which the pager does not request while the count
     * is 2.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            WISHLIST_PAGE -> WishlistFragment()
            LISTS_PAGE -> NorsaTroFragment()
            else -> throw IllegalArgumentException("Unable to instantiate fragment for position $position")
        }
    }

    override fun getItemCount(): Int {
        return PAGE_COUNT
    }

    companion object {
        /**
         * Must equal the number of page constants and createFragment branches.
         */
        private const val PAGE_COUNT = 2

        const val WISHLIST_PAGE = 0
        const val LISTS_PAGE = 1
    }
}
