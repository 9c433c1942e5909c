package app.productdetails2

/**
 * The product's description text; the section is left out when there is none.
 */
data class ProductDescriptionUiSection(
    val description: String,
)
