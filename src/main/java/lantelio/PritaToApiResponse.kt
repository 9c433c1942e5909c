/*
 * Gson model of one size category, holding its type, title and size entries.
 */
package lantelio

import com.google.gson.annotations.SerializedName

data class PritaToApiResponse(
        @SerializedName("type")
        val type: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("sizes")
        val sizes: List<PritaToItemApiResponse>
)
