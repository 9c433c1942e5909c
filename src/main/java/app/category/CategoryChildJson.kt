/*
 * Gson model for one child category: its title, its value, and the JSON "pre_filters" array read
 * into preFilters.
 */
package app.category

import com.google.gson.annotations.SerializedName as b_2

data class CategoryChildJson(
    @b_2("title")
    val title: String,
    @b_2("value")
    val value: String,
    @b_2("pre_filters")
    val preFilters: List<CategoryPreFilterJson>
)
