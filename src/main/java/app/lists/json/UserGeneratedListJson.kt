/*
 * Gson model of one user-generated list; productImages may be null, while the other fields are
 * declared non-null.
 */
package app.lists.json

import com.google.gson.annotations.SerializedName as b_2

data class UserGeneratedListJson(
    @b_2("title")
    val title: String,
    @b_2("thumbnail")
    val thumbnail: String,
    @b_2("product_images")
    val productImages: List<String>?,
    @b_2("domain_entity_tag")
    val domainEntityTag: DomainEntityTagJson
)
