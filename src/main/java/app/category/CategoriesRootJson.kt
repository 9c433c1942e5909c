/*
 * Top-level Gson model; the alias b_2 maps the JSON "categories" array onto a list of
 * CategoryJson.
 */
package app.category

import com.google.gson.annotations.SerializedName as b_2

data class CategoriesRootJson(
    @b_2("categories")
    val categories: List<CategoryJson>
)
