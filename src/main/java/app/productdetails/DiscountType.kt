package app.productdetails

/** The kinds of promotion a buy option can carry, as the mapper reads them from the API. */
enum class DiscountType {
    PERCENT_DISCOUNT,
    AMOUNT_DISCOUNT,
    FREE_SHIPPING,
}
