package brands

/**
 * Values of BrandEntity.Brand.state in the brands rails: 1 is a brand that is not selected, 3 the
 * selected one (NewInViewModel and SalesViewModel move the selection between them).
 */
const val BRAND_UNSELECTED = 1
const val BRAND_SELECTED = 3
