/*
 * Gson reads one list entry, taking domain_entity_tag into domainInfo and
 * contains_matching_product into containsMatchingProduct.
 */
package app.ugl

import com.google.gson.annotations.SerializedName

data class GetUglItemResponseJson(
    @SerializedName("title")
    val title: String,
    @SerializedName("domain_entity_tag")
    val domainInfo: GetUglDomainInfoJson,
    @SerializedName("contains_matching_product")
    val containsMatchingProduct: Boolean
)
