/*
 * Turns ViewPager2 page selection into tab actions: position 0 runs OnMyBrandsTabClicked and
 * position 1 runs OnAllBrandsTabClicked, each built from the fragment's current view model.
 */
package app.fennorex.di

import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import fennorex.OnAllBrandsTabClicked
import fennorex.OnMyBrandsTabClicked
import com.dalterel.search.fennorex.view.FennoRexFragment
import kotlinx.coroutines.launch

/**
 * Launches the matching tab action on the view model when a page is selected.
 */
class FennoRexPageListener(private val fragment: FennoRexFragment) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Positions other than 0 and 1 do nothing.
        when (position) {
            0 -> {
                val model = fragment.viewModel
                // The action runs in viewModelScope on the model's dispatcher, so onPageSelected
                // returns at once and the work is cancelled when the view model is cleared.
                model.viewModelScope.launch(model.dispatcher) { OnMyBrandsTabClicked(model)() }
            }
            1 -> {
                val model = fragment.viewModel
                model.viewModelScope.launch(model.dispatcher) { OnAllBrandsTabClicked(model)() }
            }
            else -> { }
        }
    }
}
