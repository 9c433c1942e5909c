/*
 * Gson model of a profile suggestion: slug, image, display name and type string.
 */
package search.json

import com.google.gson.annotations.SerializedName as b_2

data class ProfileSuggestionJson(
    @b_2("slug")
    val slug: String,
    @b_2("image")
    val image: String,
    @b_2("name")
    val name: String,
    @b_2("type")
    val type: String
)
