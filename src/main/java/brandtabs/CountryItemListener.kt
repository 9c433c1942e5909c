/*
 * Gives each tab of the designers screen its title when TabLayoutMediator configures it, reading
 * the text through the fragment's getString.
 */
package brandtabs

import brandlist.BrandScreenType
import com.dalterel.lystapp.R
import com.dalterel.search.fennorex.view.FennoRexFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Titles the designers screen's tabs: the followed designers (page 0) and all designers (page 1). */
class CountryItemListener(private val fragment: FennoRexFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.getString(
            when (BrandScreenType.values()[position]) {
                BrandScreenType.MY_BRANDS -> R.string.brands_tab_my_brands
                BrandScreenType.ALL_BRANDS -> R.string.brands_tab_all_brands
            }
        )
    }
}
