/*
 * Supplies the price filter arguments kept in the view model's saved state. The non-null assertion
 * throws if they were never stored.
 */
package app.pricefilter

import app.filter.navigation.PriceFiltersNavigation.PriceFiltersArgs
import com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.PriceFiltersViewModel

class ArgsProvider(private val model: PriceFiltersViewModel) : () -> PriceFiltersArgs {
    override fun invoke(): PriceFiltersArgs = model.savedStateHandle.get<PriceFiltersArgs>("LevelUpFilterConstants:ARGS_KEY")!!
}
