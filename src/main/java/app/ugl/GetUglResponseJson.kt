/*
 * Gson decodes the top-level object, reading the lists array into items.
 */
package app.ugl

import com.google.gson.annotations.SerializedName

data class GetUglResponseJson(
    @SerializedName("lists")
    val items: List<GetUglItemResponseJson>
)
