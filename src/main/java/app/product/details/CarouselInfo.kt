/*
 * Carries one carousel's id, its image list and a sale flag.
 */
package app.product.details

public data class CarouselInfo(
    val id: String,
    val images: List<String>,
    val onSale: Boolean,
)
