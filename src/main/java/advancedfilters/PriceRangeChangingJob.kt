/*
 * Writes a chosen price range into the view model's filter state, together with the display text
 * for the maximum.
 */
package advancedfilters

import com.dalterel.feature_advanced_filters.view.FilterViewModel
import kotlinx.coroutines.flow.update

class PriceRangeChangingJob(
    private val viewModel: FilterViewModel,
    private val selectedMinPrice: Int,
    private val selectedMaxPrice: Int
) {
    suspend fun run() {
        // A maximum of exactly 1000 is shown as "1000+", while any other value is shown plainly,
        // so 750 becomes "750".
        viewModel.filterState.update { currentState ->
            currentState.copy(
                minPriceSelected = selectedMinPrice,
                maxPriceSelected = selectedMaxPrice,
                maxPriceUIText = if (selectedMaxPrice == 1000) {
                    "${selectedMaxPrice}+"
                } else {
                    "${selectedMaxPrice}"
                }
            )
        }
    }
}
