/*
 * Gson model of an entity tag: domain, id and type strings.
 */
package app.lists.json

import com.google.gson.annotations.SerializedName as b_2

data class DomainEntityTagJson(
    @b_2("domain")
    val domain: String,
    @b_2("id")
    val id: String,
    @b_2("type")
    val type: String
)
