package app.support.checks

import app.feed.listeners.FeedPillUI
import app.filters2.AdvancedFilterResponseResult
import app.filters2.SearchTarget
import app.search.ProductResult
import app.feed.listeners.toFeedPills
import app.filters2.toFilterModel
import app.util2.StringResolver

// The feed mapping of CommonUtils (moved out of CommonUtils.kt): it needs the screens' UI models,
// the shared helpers in CommonUtils.kt do not. The wishlist and list mappings wait in
// CommonUtilsMappingsRest.kt.

fun CommonUtils.Companion.buildFilteredList(target: SearchTarget, strings: StringResolver, filters: List<AdvancedFilterResponseResult>, products: List<ProductResult>): ArrayList<FeedPillUI> {
    val onSale = products.any { it.onSale }
    // Only active filters that are not pre-filters become pills.
    val validFilters = filters.filter { it.active && !it.preFilter }
    val data = validFilters.map { it.toFilterModel().type }
    var list: ArrayList<FeedPillUI> = data.toFeedPills(strings, onSale)
    when (target) {
        is SearchTarget.NewIn, is SearchTarget.SearchDesigner, is SearchTarget.SearchRetailer -> {
            list = excludeBrands(list)
        }
        is SearchTarget.Discount -> {
            list = excludeSale(list)
        }
        is SearchTarget.Sales -> {
            // Sales targets drop both sale and brand filter pills.
            list = excludeSale(list)
            list = excludeBrands(list)
        }
        else -> Unit
    }
    return list
}
