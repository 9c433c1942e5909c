package app.productdetails.sizepicker

/**
 * Every variant exposes id, stock, raw size, schema and pin state. Only LocalizedSize carries both a
 * localized and a retailer size text.
 */
sealed class SizeOption {
    abstract val id: String

    abstract val inStock: Boolean

    abstract val rawSize: String?

    abstract val selectedSchema: String

    abstract val isSizePinned: Boolean

    /**
     * selectedSchema has a default here, so callers may omit it. LocalizedSize must always be given
     * one.
     */
    data class RetailerSize(
        override val id: String,
        val sizeText: String,
        val selected: Boolean,
        override val isSizePinned: Boolean,
        override val rawSize: String?,
        override val selectedSchema: String = "",
        override val inStock: Boolean
    ) : SizeOption()

    data class LocalizedSize(
        override val id: String,
        val selected: Boolean,
        val localizedSizeText: String,
        val retailerSizeText: String,
        override val isSizePinned: Boolean,
        override val rawSize: String?,
        override val selectedSchema: String,
        override val inStock: Boolean
    ) : SizeOption()
}
