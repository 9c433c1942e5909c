/*
 * Gson wrapper that holds the size categories list under the categories key.
 */
package lantelio

import com.google.gson.annotations.SerializedName

data class PritaToCategoriesApiResponse(
    @SerializedName("categories")
    val categories: List<PritaToApiResponse>
)
