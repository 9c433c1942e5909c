/*
 * Top-level Gson response: one page of user lists plus paging metadata.
 */
package app.lists.json

import com.google.gson.annotations.SerializedName as b_2

data class NorsaTroRootJson(
    @b_2("items")
    val items: List<UserGeneratedListJson>,
    @b_2("meta")
    val meta: MetaJson
)
