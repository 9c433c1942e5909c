/*
 * StateCollector renders this snapshot: sizes feed the adapter, and a null schemaSelector hides
 * the schema menu.
 */
package app.productdetails.sizepicker

import app.productdetails2.ProductSizeSection

internal data class SizePickerState(
    val productSizePickerData: ProductSizeSection?,
    val sizes: List<SizeOption>?,
    val schemaSelector: SchemaSelector?,
    val hasSelectedSize: Boolean,
)
