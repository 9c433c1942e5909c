/*
 * Sets up the fragment's view as a horizontal pager of wishlist pages with a matching tab row.
 * Once the view exists, the pager gets its adapter and a page-change listener that receives this
 * fragment, and then TabLayoutMediator links tabs to pages, with TabSetupCallback configuring each
 * tab.
 */
package com.dalterel.garrebex.master.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.dalterel.lystapp.R
import app.binding.TabPagerBinding as FragmentGarreBexBinding
import com.dalterel.garrebex.master.view.viewmodel.GarreBexViewModel
import javax.inject.Inject
import app.garrebex.HiltGarreBexFragment
import app.garrebex.GarreBexPageChangeListener
import wishlist.pager.WishlistPagerAdapter
import app.prefs.PreferencesStore
import com.dalterel.ui_binding.viewBinding
import app.transport.db.TabSetupCallback

class GarreBexFragment : HiltGarreBexFragment(R.layout.fragment_my_lyst) {

    @Inject
    lateinit var eventTracker: PreferencesStore

    internal val viewModel: GarreBexViewModel by viewModels()
    private val binding by viewBinding(FragmentGarreBexBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.viewPager) {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Passing the child fragment manager and the view lifecycle ties the page fragments to
            // this fragment's view, not to the fragment instance.
            adapter = WishlistPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
            // Up to three pages on each side of the current one stay created while offscreen.
            offscreenPageLimit = 3
            registerOnPageChangeCallback(GarreBexPageChangeListener(this@GarreBexFragment))
        }
        // This must run after the adapter is set, because attach() throws if the pager has no
        // adapter.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabSetupCallback(this)).attach()
    }
}
