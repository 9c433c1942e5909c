/*
 * Gson model for one pre-filter entry, holding a type and a value; the JSON key "pre_filter" is
 * read into isPreFilter.
 */
package app.category

import com.google.gson.annotations.SerializedName as b_2

data class CategoryPreFilterJson(
    @b_2("type")
    val type: String,
    @b_2("value")
    val value: String,
    @b_2("pre_filter")
    val isPreFilter: Boolean
)
