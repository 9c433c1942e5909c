package app.search.landing3

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same shape as ValroToSectionNewInJson: image required, title and subtitle nullable.
 */
data class ValroToSectionSalesJson(
    @b_2("title")
    val title: String?,
    @b_2("subtitle")
    val subtitle: String?,

    @b_2("image_url")
    val image: String
)
