package app.filters2

/**
 * The kind of an advanced filter. queryKey is the name the filter's values are sent under in
 * the filters request (pre-filters add a "pre_" prefix), and the type string the filters
 * response gives for it.
 *
 * The declaration order matters: ActivityUtils.createFilterValue and AppHelpers map ordinal 0
 * (CATEGORY) and 3 (PRODUCT_TYPE) to their own filter kinds.
 */
enum class FilterType(val queryKey: String) {
    CATEGORY("category"),
    SUB_CATEGORY("subcategory"),
    CATEGORIES("categories"),
    PRODUCT_TYPE("product_type"),
    DESIGNER("designer_slug"),
    ITEM_DESIGNER("designer"),
    STORE("store"),
    BRANDS("brands"),
    SIZES("sizes"),
    IN_SOCK_SIZE("instock_size"),
    COLOR("color"),
    MATERIAL("material"),
    PRICE("price"),
    PRICE_RANGE("price_range"),
    DISCOUNT_FROM("discount_from"),
    DISCOUNT_TO("discount_to"),
    SALE("sale"),
    SALES("sales"),
    FREE_SHIPPING("free_shipping"),
    OTHER("other");

    companion object {
        /** The type whose queryKey is [key]; a key this app does not know is OTHER. */
        @JvmStatic
        fun fromQueryKey(key: String?): FilterType = values().firstOrNull { it.queryKey == key } ?: OTHER
    }
}
