package app.feed2

sealed class BrandType {
    object DesignerType : BrandType()
    object StoreType : BrandType()
    object RetailerType : BrandType()
    object UnknownType : BrandType()

    companion object BrandTypeParser {
        /**
         * Matching is exact and case-sensitive: only "Store" is accepted for stores, so "store"
         * and null give UnknownType.
         */
        fun parse(str: String?): BrandType {
            return when (str) {
                "designer",
                "Designer"
                -> DesignerType
                "Store" -> StoreType
                "retailer",
                "Retailer"
                -> RetailerType
                else -> UnknownType
            }
        }
    }
}
