package app.support

import app.filters2.AdvancedFilters
import app.filters2.FilterType

/**
 * The paging part of a feed request: which page, and the view the feed is shown in.
 */
fun putPageAndView(params: MutableMap<String, Any>, page: Int, view: String) {
    params["page"] = page
    params["view"] = view
}

/**
 * The selected filters of a feed request: the values of each filter type under the type's query
 * key; a price range ("from,to") is sent as its two bounds.
 */
fun putSelectedFilters(filters: List<AdvancedFilters>, params: MutableMap<String, Any>) {
    filters.filter { it.type != FilterType.PRICE_RANGE }
        .groupBy { it.type.queryKey }
        .forEach { (key, values) -> params[key] = values.joinToString(",") { it.value } }
    filters.lastOrNull { it.type == FilterType.PRICE_RANGE }?.let {
        val bounds = it.value.split(",")
        params["final_price_from"] = bounds.first().trim()
        params["final_price_to"] = bounds.last().trim()
    }
}
