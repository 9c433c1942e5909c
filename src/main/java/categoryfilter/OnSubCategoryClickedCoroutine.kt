/*
 * Turns a tapped subcategory into an open event: it tracks the selection, converts the pre-filters
 * into filter states grouped by kind, and emits them with the subcategory title. Pre-filters of
 * any other kind are left out.
 */
package categoryfilter


import app.category2.CategoryFilter
import app.analytics.events.AnalyticsEvent
import app.filter2.PreFilter
import app.filter2.SubCategory
import app.filters2.AdvancedFilters
import com.dalterel.search.categories.view.viewmodel.CategoriesFilterViewModel

suspend fun CategoriesFilterViewModel.onSubCategoryClicked(subCategory: SubCategory) {
    analytics.track(AnalyticsEvent.SelectedCategoriesFilter(subCategory.title))

    // Each kind is mapped with its own attribute key, and each matching pre-filter yields one
    // filter state.
    val productTypeFilters = subCategory.preFilters
        .filterIsInstance<PreFilter.ProductType>()
        .map { productTypeFilter ->
            buildFilterState(
                value = productTypeFilter.value,
                isPreFilter = productTypeFilter.isPreFilter,
                attribute = "product_type"
            )
        }

    val categoryFilters = subCategory.preFilters
        .filterIsInstance<PreFilter.Category>()
        .map { categoryFilter ->
            buildFilterState(
                value = categoryFilter.value,
                isPreFilter = categoryFilter.isPreFilter,
                attribute = "category"
            )
        }

    val subcategoryFilters = subCategory.preFilters
        .filterIsInstance<PreFilter.Subcategory>()
        .map { subcategoryFilter ->
            buildFilterState(
                value = subcategoryFilter.value,
                isPreFilter = subcategoryFilter.isPreFilter,
                attribute = "subcategory"
            )
        }

    // The order is subcategory, then category, then product type, each keeping pre-filter order;
    // e.g. [ProductType a, Subcategory b] yields [b, a].
    val advancedFilters: List<AdvancedFilters> =
        subcategoryFilters + (categoryFilters + productTypeFilters)

    // The event is still emitted with an empty list when no pre-filter matches the three kinds.
    categoriesFilterEventsChannel.emit(
        CategoriesFilterEvent.OpenSubCategory(
            subCategory.title,
            advancedFilters
        )
    )

}
