/*
 * Gson wrapper mapping the JSON "categories" array to the brands property.
 */
package addbrand.data

import com.google.gson.annotations.SerializedName

data class BrandsApiResponse(
    @SerializedName("categories") val brands: List<CategoryApiResponse>,
)
