/*
 * Gson model for the list of brands under the JSON key brands.
 */
package app.brands.json

import com.google.gson.annotations.SerializedName

data class BrandsJson(
    @SerializedName("brands") val brands: List<BrandJson>
)
