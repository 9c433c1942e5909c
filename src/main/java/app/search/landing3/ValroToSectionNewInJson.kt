package app.search.landing3

import com.google.gson.annotations.SerializedName as b_2

/**
 * Gson model of the new-in block; title and subtitle may be null, while image_url maps to the
 * non-null image.
 */
data class ValroToSectionNewInJson(
    @b_2("title")
    val title: String?,
    @b_2("subtitle")
    val subtitle: String?,

    @b_2("image_url")
    val image: String
)
