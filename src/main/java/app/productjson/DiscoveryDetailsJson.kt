/*
 * Gson model of a discovery details page with a title, optional subtitle and image, a domain tag,
 * items and paging data.
 */
package app.productjson

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys domain_entity_tag and meta map to the differently named fields domainInfo and
 * pagingInfo.
 */
data class DiscoveryDetailsJson (
	@SerializedName("title")
	val title: String,
	@SerializedName("subtitle")
	val subtitle: String?,
	@SerializedName("image")
	val image: DiscoveryDetailsImageJson?,
	@SerializedName("is_automated")
	val isAutomated: Boolean,
	@SerializedName("domain_entity_tag")
	val domainInfo: DomainInfoJson,
	@SerializedName("items")
	val items: List<DiscoveryDetailsItemJson>,
	@SerializedName("meta")
	val pagingInfo: DiscoveryDetailsPagingInfoJson
)
