package app.search.landing3

import com.google.gson.annotations.SerializedName as b_2

/**
 * Gson model of one section; all four parts are nullable, so a section may carry any subset of
 * new_in, sales, brands and top_categories.
 */
data class ValroToSectionJson(
    @b_2("new_in")
    val newIn: ValroToSectionNewInJson?,
    @b_2("sales")
    val sales: ValroToSectionSalesJson?,
    @b_2("brands")
    val brands: List<ValroToBrandJson>?,
    @b_2("top_categories")
    val categories: List<ValroToCategoryJson>?,
)
