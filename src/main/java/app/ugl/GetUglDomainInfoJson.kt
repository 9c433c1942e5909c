/*
 * Gson maps a JSON object's domain, type and id keys onto these three string properties.
 */
package app.ugl

import com.google.gson.annotations.SerializedName

data class GetUglDomainInfoJson(
    @SerializedName("domain")
    val domain: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("id")
    val id: String
)
