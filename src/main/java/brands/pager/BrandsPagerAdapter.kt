/*
 * Supplies a ViewPager2 with two pages, both AllBrandsFragment instances that differ only in the
 * screen type passed through their arguments bundle.
 */
package brands.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import allbrands.AllBrandsFragment
import app.support.checks.CommonUtils
import brandlist.BrandScreenType

class BrandsPagerAdapter(
    val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        // Position 0 maps to MY_BRANDS and 1 to ALL_BRANDS; any other position throws, so this
        // mapping must stay in step with getItemCount.
        val screenType = when (position) {
            0 -> BrandScreenType.MY_BRANDS
            1 -> BrandScreenType.ALL_BRANDS

            else -> throw IllegalArgumentException("Unable to instantiate fragment for position $position")
        }
        return AllBrandsFragment().apply {
            arguments = CommonUtils.toBundle("KEY_SCREEN_TYPE" to screenType)
        }
    }
}
