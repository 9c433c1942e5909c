package app.search.landing3

import com.google.gson.annotations.SerializedName as b_2

/**
 * Gson model of a domain entity tag, made of domain, type and id strings.
 */
data class ValroToDomainEntityTagJson(
    @b_2("domain")
    val domain: String,
    @b_2("type")
    val type: String,
    @b_2("id")
    val id: String
)
