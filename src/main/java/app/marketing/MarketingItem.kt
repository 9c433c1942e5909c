/*
 * Holds one marketing setting in domain form, mapped from a MarketingItemResponseJson.
 */
package app.marketing

data class MarketingItem(
    val id: String,
    val enabled: Boolean,
    val displayedName: String
) {
    override fun toString(): String =
        "MarketingItemsResponse(id=$id, enabled=$enabled, displayedName=$displayedName)"
}
