/*
 * Gson model that wraps the single image URL of a home item.
 */
package app.home.json

import com.google.gson.annotations.SerializedName as b_2

data class HomeItemImageJson(
    @b_2("image_url")
    val imageUrl: String
)
