/*
 * Gson shape of the resolver reply; the JSON "context" object is read into params, and any field
 * may be null.
 */
package deeplink.data

import com.google.gson.annotations.SerializedName

data class ResolveDeeplinkResponseJson(
    @SerializedName("location")
    val location: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("context")
    val params: Map<String, Any?>?,
    @SerializedName("referrer")
    val referrer: String?
)
