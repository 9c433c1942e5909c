package androidx.fragment.app

import androidx.navigation.NavController
import brand.feed.BrandFeedNavigation

/**
 * Opens a designer's feed (the brand feed destination) for its slug and type, with the given
 * filters (elements that are not AdvancedFilters are dropped), as the search landing, the designers
 * A to Z and the product details open it.
 */
object g1_2 {
    @JvmStatic
    fun e(navigator: BrandFeedNavigation, navController: NavController, slug: String, type: String, filters: List<Any?>, saveSearch: Boolean) {
        navigator.navigate(navController, navigator.createArgs(slug, type, null, null, filters, saveSearch))
    }
}
