/*
 * Two mappers with no state: extractSizeSchema unwraps a successful lookup's size group, and
 * toProductSizeSection copies each size field by field into the picker's section type, picking
 * retailer or localized by the group's subtype.
 */
package analytics

import app.product.details.GetSizeSchemaUseCase
import app.product.details.SizeGroup
import app.productdetails2.ProductSizeSection

/**
 * Turns a size schema found by GetSizeSchemaUseCase into the size picker's data, keeping the order
 * of schemas and of sizes.
 */
object Preconditions {

    /**
     * Accepts only the Success result, so the caller decides which results reach here.
     */
    fun extractSizeSchema(result: GetSizeSchemaUseCase.SizeSchemaResult.Success): SizeGroup = result.sizeSchema

    /**
     * Localized groups keep their map keys and the user's default schema; only the size lists
     * under each key are rebuilt.
     */
    fun toProductSizeSection(sizeGroup: SizeGroup): ProductSizeSection = when (sizeGroup) {
        is SizeGroup.Retailer -> ProductSizeSection.RetailerSizes(
            sizeGroup.sizes.map { size ->
                ProductSizeSection.RetailerSizes.RetailerSchemaSize(size.id, size.text, size.inStock, size.isSizePinned, size.rawSize)
            }
        )
        is SizeGroup.Localized -> ProductSizeSection.LocalizedSizes(
            sizeGroup.sizes.mapValues { (_, sizes) ->
                sizes.map { size ->
                    ProductSizeSection.LocalizedSizes.LocalizedSchemaSize(
                        id = size.id,
                        localizedSizeText = size.localizedSizeText,
                        retailerSizeText = size.retailerSizeText,
                        userDefaultSchema = size.userDefaultSchema,
                        rawSize = size.rawSize,
                        inStock = size.inStock,
                        isSizePinned = size.isSizePinned,
                    )
                }
            },
            sizeGroup.userDefaultSchema
        )
    }
}
