package app.productdetails2

/**
 * The product's images for the carousel. id is the product's id (tracked with carousel clicks and
 * kept as the carousel's selected image key); onSale shows the on-sale label over the images.
 */
data class ProductCarouselUiSection(
    val id: String,
    val images: List<String>,
    val onSale: Boolean,
)
