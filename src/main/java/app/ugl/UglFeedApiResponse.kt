/*
 * Gson decodes one feed page: its title, favorite flag, paging meta, and products read from the
 * items key.
 */
package app.ugl

import com.google.gson.annotations.SerializedName

data class UglFeedApiResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("is_favorited")
    val isFavorited: Boolean,
    @SerializedName("meta")
    val meta: MetaApiResponse,
    @SerializedName("items")
    val products: List<UglFeedProductApiResponse>
)
