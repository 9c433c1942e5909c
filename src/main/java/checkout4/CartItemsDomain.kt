/*
 * Mirrors CartItemsApi field for field as a cart item model without Gson annotations.
 */
package checkout4

data class CartItemsDomain(
    val cartItemId: Int,
    val designerSlug: String,
    val designerName: String,
    val title: String,
    val previousPrice: String,
    val displayPrice: String,
    val size: String,
    val image: String,
)
