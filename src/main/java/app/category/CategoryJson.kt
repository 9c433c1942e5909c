/*
 * Gson model for one category: its title, its value, and the nested CategoryChildJson entries
 * under "children".
 */
package app.category

import com.google.gson.annotations.SerializedName as b_2

data class CategoryJson(
    @b_2("title")
    val title: String,
    @b_2("value")
    val value: String,
    @b_2("children")
    val children: List<CategoryChildJson>
)
