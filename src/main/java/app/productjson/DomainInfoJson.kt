/*
 * Gson model of a domain tag: domain, type and id, all strings.
 */
package app.productjson

import com.google.gson.annotations.SerializedName

data class DomainInfoJson (
	@SerializedName("domain")
	val domain: String,
	@SerializedName("type")
	val type: String,
	@SerializedName("id")
	val id: String
)
