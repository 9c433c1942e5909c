/*
 * Holds sizes in one of two shapes, grouped by schema or as a flat retailer list, so a when over
 * it must cover both.
 */
package app.product.details

sealed class SizeGroup {
    /**
     * LinkedHashMap keeps schema groups in insertion order, so iterating follows the order they
     * were added.
     */
    data class Localized(
        val sizes: LinkedHashMap<String, List<LocalizedSizeResult>>,
        val userDefaultSchema: String
    ) : SizeGroup() {
        data class LocalizedSizeResult(
            val id: String,
            val localizedSizeText: String,
            val retailerSizeText: String,
            val userDefaultSchema: String,
            val rawSize: String?,
            val inStock: Boolean,
            val isSizePinned: Boolean
        )
    }

    /**
     * A flat list with no schema grouping, where each entry carries its own stock and pinned
     * flags.
     */
    data class Retailer(val sizes: List<RetailerSizeResult>) : SizeGroup() {
        data class RetailerSizeResult(
            val id: String,
            val text: String,
            val inStock: Boolean,
            val isSizePinned: Boolean,
            val rawSize: String?
        )
    }
}
