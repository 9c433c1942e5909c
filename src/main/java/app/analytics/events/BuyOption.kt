package app.analytics.events

/**
 * Buy option with its sizes, retailer and product
 */
data class BuyOption(
    val id: String,
    val itemType: String = "buy_option",
    val sizes: List<Size>,
    val retailer: Retailer,
    val product: Product,
) {

    /**
     * Size data for the [BuyOption]
     */
    data class Size(
        val text: String?,
        val onSale: Boolean,
        val originalPrice: String?,
        val finalPrice: String?,
        val currency: String?,
    )

    /**
     * Properties of the retailer associated with this [BuyOption].
     *
     * @property id Retailer's ID
     * @property slug Retailer's slug
     */
    data class Retailer(
        val id: String,
        val slug: String?,
    )

    /**
     * Props of the product for this [BuyOption]
     *
     * @property id The ID of the Product associated with this [BuyOption]
     * @property category Category of this product
     */
    data class Product(
        val id: String,
        val slug: String,
        val category: String?,
    )
}
