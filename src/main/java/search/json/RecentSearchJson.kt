/*
 * Gson model of a recent search; title, subtitle and filters are nullable, so they may be absent.
 */
package search.json

import lantelio.AdvancedFiltersApiResponse
import com.google.gson.annotations.SerializedName as b_2

data class RecentSearchJson(
    @b_2("query")
    val query: String,
    @b_2("type")
    val type: SearchType,
    @b_2("title")
    val title: String?,
    @b_2("subtitle")
    val subtitle: String?,
    @b_2("filters")
    val filters: List<AdvancedFiltersApiResponse>?
)
