/*
 * Holds sizes in one of two shapes: Retailer is a flat list, while Localized groups lists under
 * string keys along with a userDefaultSchema.
 */
package app.productdetails

sealed class SizeState {
    data class Retailer(val sizes: List<RetailerSizeResponse>) : SizeState() {
        data class RetailerSizeResponse(
            val id: String,
            val text: String,
            val inStock: Boolean,
            val isSizePinned: Boolean,
            val rawSize: String?,
        )
    }

    data class Localized(
        val sizes: Map<String, List<LocalizedSizeResponse>>,
        val userDefaultSchema: String,
    ) : SizeState() {
        /**
         * Each entry keeps both the localized and the retailer text, plus stock, pin flag and a
         * nullable raw size.
         */
        data class LocalizedSizeResponse(
            val id: String,
            val localizedSizeText: String,
            val retailerSizeText: String,
            val userDefaultSchema: String,
            val inStock: Boolean,
            val isSizePinned: Boolean,
            val rawSize: String?,
            val retailerSizeTag: String
        )
    }
}
