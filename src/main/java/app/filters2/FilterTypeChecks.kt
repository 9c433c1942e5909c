package app.filters2

/** Category kinds, product type included (the feed leaves product_type out where it must). */
fun FilterType.isCategory(): Boolean =
    this == FilterType.CATEGORY || this == FilterType.SUB_CATEGORY ||
        this == FilterType.CATEGORIES || this == FilterType.PRODUCT_TYPE

/**
 * The filters the advanced filter screen keeps itself (its sale and free-shipping toggles and the
 * price range), as opposed to those picked on a filter list.
 */
fun FilterType.isLocalQuickFilter(): Boolean =
    this == FilterType.SALE || this == FilterType.SALES || this == FilterType.FREE_SHIPPING ||
        this == FilterType.PRICE || this == FilterType.PRICE_RANGE

/** The color filter, the one the color sheet picks values for. */
fun FilterType.isColor(): Boolean = this == FilterType.COLOR

/** The price kinds: the price and the price range the price sheet picks. */
fun FilterType.isPrice(): Boolean = this == FilterType.PRICE || this == FilterType.PRICE_RANGE

/** The size kinds: the size list and the in-stock sizes of a size category. */
fun FilterType.isSizeCategory(): Boolean = this == FilterType.SIZES || this == FilterType.IN_SOCK_SIZE
