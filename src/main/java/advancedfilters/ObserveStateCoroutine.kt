/*
 * Renders each FilterState emitted by the view model onto the fragment's views. It collects in the
 * view lifecycle scope, so collection stops when the view is destroyed.
 */
package advancedfilters

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dalterel.lystapp.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

fun FilterFragment.observeState() {
    viewLifecycleOwner.lifecycleScope.launch {
        viewModel.filterStateFlow.collect { state ->
            adapter.submitList(state.filters)

            with(binding) {
                filterProgressIndicator.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                saleItemToggleView.visibility = if (state.showSaleFilter) View.VISIBLE else View.GONE
                saleItemToggleView.isChecked = state.salesIsSelected
                freeShippingToggle.isChecked = state.freeShippingIsSelected

                minPriceText.text = getString(R.string.price_range_from, state.currencySymbol, state.minPriceSelected.toString())
                // The max label uses the preformatted maxPriceUIText, while the slider below uses
                // the numeric maxPriceSelected, so the two can show different values.
                maxPriceText.text = getString(R.string.price_range_to, state.currencySymbol, state.maxPriceUIText)
                priceRangeSlider.values = listOf(state.minPriceSelected.toFloat(), state.maxPriceSelected.toFloat())
            }
        }
    }
}
