/*
 * Gson model that tags an item with domain, type and id strings.
 */
package app.home.json

import com.google.gson.annotations.SerializedName as b_2

data class DomainInfoJson(
    @b_2("domain")
    val domain: String,

    @b_2("type")
    val type: String,

    @b_2("id")
    val id: String
)
