/*
 * Item shape that Gson turns into the cart event's content JSON, with quantity defaulting to one.
 */
package analytics.events

internal data class ProductIdWrapper(
        val id: String,
        val quantity: Int = 1
)
