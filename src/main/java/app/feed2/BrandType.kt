package app.feed2

sealed class BrandType {
    object DesignerType : BrandType()
    object StoreType : BrandType()
    object RetailerType : BrandType()
    object UnknownType : BrandType()

    companion object BrandTypeParser {
        /**
         * Matching is exact and case-sensitive: "store" and "Store" are accepted for stores;
         * null and other values give UnknownType.
         */
        fun parse(str: String?): BrandType {
            return when (str) {
                "designer",
                "Designer"
                -> DesignerType
                "store",
                "Store"
                -> StoreType
                "retailer",
                "Retailer"
                -> RetailerType
                else -> UnknownType
            }
        }
    }
}
