/*
 * Gson model for one profile suggestion, with @SerializedName binding each property to its JSON
 * key, so "image" fills imageUrl.
 */
package addbrand.data

import com.google.gson.annotations.SerializedName

data class ProfileSuggestionsApiResponse(
    @SerializedName("slug") val slug: String,
    @SerializedName("image") val imageUrl: String,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
)
