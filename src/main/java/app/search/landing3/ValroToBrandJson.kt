package app.search.landing3

import com.google.gson.annotations.SerializedName as b_2

/**
 * Gson model of one brand entry: a title, the thumbnail mapped to imageUrl, and a domain entity
 * tag.
 */
data class ValroToBrandJson(
    @b_2("title")
    val title: String,
    @b_2("thumbnail")
    val imageUrl: String,
    @b_2("domain_entity_tag")
    val domainEntityTag: ValroToDomainEntityTagJson
)
