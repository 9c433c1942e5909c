/*
 * Gson model of a profile suggestion; the JSON key image is read into imageUrl, and type is a free
 * string.
 */
package app.brands

import com.google.gson.annotations.SerializedName

data class ProfileSuggestionsApiResponse(
    @SerializedName("slug") var slug: String,
    @SerializedName("image") var imageUrl: String,
    @SerializedName("name") var name: String,
    @SerializedName("type") var type: String
)
