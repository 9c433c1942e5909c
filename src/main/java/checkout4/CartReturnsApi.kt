/*
 * Returns policy from JSON where every field is nullable, so any absent key simply reads as null.
 */
package checkout4

import com.google.gson.annotations.SerializedName

data class CartReturnsApi(

    @SerializedName("method")
    val method: String?,

    @SerializedName("duration")
    val duration: String?,

    @SerializedName("is_free")
    val isFree: Boolean?,

    @SerializedName("no_returns")
    val noReturns: Boolean?,

)
