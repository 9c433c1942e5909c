package app.ui.dialogs

import app.product.details.SizeGroup
import app.productdetails.SizeState

/**
 * Turns the sizes the product details API returns into the size groups the size use cases work
 * on, keeping the order of schemas and of sizes.
 */
object DialogHelper {

    fun toSizeGroup(sizeState: SizeState): SizeGroup = when (sizeState) {
        is SizeState.Retailer -> SizeGroup.Retailer(
            sizeState.sizes.map { size ->
                SizeGroup.Retailer.RetailerSizeResult(size.id, size.text, size.inStock, size.isSizePinned, size.rawSize)
            }
        )
        is SizeState.Localized -> {
            val sizes = LinkedHashMap<String, List<SizeGroup.Localized.LocalizedSizeResult>>()
            sizeState.sizes.forEach { (schema, schemaSizes) ->
                sizes[schema] = schemaSizes.map { size ->
                    SizeGroup.Localized.LocalizedSizeResult(
                        id = size.id,
                        localizedSizeText = size.localizedSizeText,
                        retailerSizeText = size.retailerSizeText,
                        userDefaultSchema = size.userDefaultSchema,
                        rawSize = size.rawSize,
                        inStock = size.inStock,
                        isSizePinned = size.isSizePinned,
                    )
                }
            }
            SizeGroup.Localized(sizes, sizeState.userDefaultSchema)
        }
    }
}
