/*
 * Gson wrapper for the response body, whose "followed" array holds the entries.
 */
package app.following.data

import com.google.gson.annotations.SerializedName

data class FollowingBrandsWrapperApiResponse(
        @SerializedName("followed")
        var followedBrands: List<FollowingBrandsApiResponse>
)
