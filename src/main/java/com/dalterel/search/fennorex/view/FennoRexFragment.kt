/*
 * Hosts a ViewPager2 of brand lists with a tab bar, where page 0 is my brands and page 1 is all
 * brands. onViewCreated starts an event observer, builds the pager adapter on the child fragment
 * manager, and wires the page callback and tab mediator. It then notifies the view model.
 * onBrandSelected finds the page fragment for a screen type and refreshes it. onDestroyView
 * cancels the observer job and drops the adapter, so calls that arrive after that do nothing.
 */
package com.dalterel.search.fennorex.view

import allbrands.AllBrandsFragment
import allbrands.BrandListener
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.fennorex.di.FennoRexEventsObserver
import app.fennorex.di.FennoRexFragmentBase
import app.fennorex.di.FennoRexPageListener
import pagers.ViewPagerAttachStateListener
import brandlist.BrandScreenType
import brands.pager.BrandsPagerAdapter
import brandtabs.CountryItemListener
import com.google.android.material.tabs.TabLayoutMediator
import com.dalterel.lystapp.R
import com.dalterel.search.fennorex.view.viewmodel.FennoRexViewModel
import com.dalterel.search.databinding.FragmentFennoRexBinding
import com.dalterel.ui_binding.viewBinding
import kotlinx.coroutines.Job

class FennoRexFragment : FennoRexFragmentBase(R.layout.fragment_browse_brand), BrandListener {

    private val binding by viewBinding(FragmentFennoRexBinding::bind)
    private var pagerAdapter: BrandsPagerAdapter? = null
    val viewModel by viewModels<FennoRexViewModel>()
    private var collectJob: Job? = null

    override fun onDestroyView() {
        collectJob?.cancel()
        pagerAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // lifecycleScope belongs to the fragment, not its view, so the Job is kept and cancelled
        // in onDestroyView. Without that, each recreated view would add another observer.
        collectJob = lifecycleScope.launchWhenStarted { FennoRexEventsObserver(this@FennoRexFragment).observe() }

        // Page fragments follow the view's lifecycle and are owned by the child fragment manager,
        // which onBrandSelected later searches.
        pagerAdapter = BrandsPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)

        binding.brandViewPager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = pagerAdapter!!
            addOnAttachStateChangeListener(ViewPagerAttachStateListener(this))
            // Keeps up to two pages on each side of the current one created.
            offscreenPageLimit = 2

            registerOnPageChangeCallback(FennoRexPageListener(this@FennoRexFragment))
        }

        TabLayoutMediator(binding.brandTabLayout, binding.brandViewPager, CountryItemListener(this)).attach()

        viewModel.onViewCreated()
    }

    override fun onRetry() {
        // Index 1 is the ALL_BRANDS page, matching the mapping in onBrandSelected.
        binding.brandViewPager.setCurrentItem(1, true)
    }

    override fun onBrandSelected(currentBrandScreenType: BrandScreenType) {
        // Null after onDestroyView, so a late callback returns without touching the view.
        val adapter = pagerAdapter ?: return

        val currentItem = when (currentBrandScreenType) {
            BrandScreenType.MY_BRANDS -> 0
            BrandScreenType.ALL_BRANDS -> 1
        }

        // FragmentStateAdapter tags its fragments "f" plus the item id, which by default is the
        // position. A page not created yet gives null, and then nothing is refreshed.
        val fragment = adapter.fragmentManager.findFragmentByTag("f" + currentItem) as? AllBrandsFragment
        fragment?.apply {
            // Inside apply, this resolves to the page's own view model, not this fragment's
            // FennoRexViewModel.
            viewModel.onRefresh()
        }
    }
}
