package app.search.landing3

import com.google.gson.annotations.SerializedName as b_2

/**
 * Gson model of one top-category entry; the JSON pre_filter flag maps to isPreFilter.
 */
data class ValroToCategoryJson(
    @b_2("value")
    val value: String,
    @b_2("label")
    val label: String,
    @b_2("type")
    val type: String,
    @b_2("pre_filter")
    val isPreFilter: Boolean
)
