/*
 * Gson model of the recommended clusters response: its categories and a following count.
 */
package app.brands

import com.google.gson.annotations.SerializedName

data class GalleNoApiResponse(
    @SerializedName("categories") var galleNo: List<CategoryApiResponse>,
    @SerializedName("following_count") var followingCount: Int
)
