/*
 * Builds a SizeGroup for a product and wraps it in a SizeSchemaResult. The single-argument path
 * reads the product's sizes, converts them with DialogHelper.toSizeGroup and keeps only in-stock
 * retailer sizes. The two-argument path reads buy options, keeps those whose linkId equals the
 * given size, converts each one's schema and merges them into a single retailer group or a single
 * localized group. Both paths end in toSizeResult, which turns an empty group into Empty.
 */
package app.product.details

import app.productdetails.BuyOptionsResult
import app.productdetails.ProductDetailsApi
import app.productdetails.ProductSizesResult
import app.ui.dialogs.DialogHelper

class GetSizeSchemaUseCaseDefault(
    private val productDetailsRepository: ProductDetailsApi
) : GetSizeSchemaUseCase {

    override suspend fun invoke(slug: String): GetSizeSchemaUseCase.SizeSchemaResult {
        return when (val result = productDetailsRepository.getProductSizes(slug)) {
            ProductSizesResult.Loading -> GetSizeSchemaUseCase.SizeSchemaResult.Loading
            ProductSizesResult.Empty -> GetSizeSchemaUseCase.SizeSchemaResult.NotFound
            is ProductSizesResult.Success -> {
                val rawSizeSchema = DialogHelper.toSizeGroup(result.productSizes)

                // Only retailer sizes are filtered by stock; any other group is passed through
                // unchanged, including its out-of-stock sizes.
                val filteredSizeGroup = if (rawSizeSchema is SizeGroup.Retailer) {
                    val inStockSizes = rawSizeSchema.sizes.filter { it.inStock }
                    SizeGroup.Retailer(inStockSizes)
                } else {
                    rawSizeSchema
                }
                toSizeResult(filteredSizeGroup)
            }
        }
    }

    override suspend fun invoke(slug: String, size: Int): GetSizeSchemaUseCase.SizeSchemaResult {
        return when (val result = productDetailsRepository.getBuyOptions(slug)) {
            // Idle is reported as Loading and Loading as NotFound; no other buy option results are
            // mapped here.
            BuyOptionsResult.Idle -> GetSizeSchemaUseCase.SizeSchemaResult.Loading
            BuyOptionsResult.Loading -> GetSizeSchemaUseCase.SizeSchemaResult.NotFound
            is BuyOptionsResult.Success -> {
                val filteredByLinkId = result.buyOptions.filter { it.linkId == size }
                val sizeSchemaStates = filteredByLinkId.map { it.sizeSchema }
                val sizeGroup = sizeSchemaStates.map { DialogHelper.toSizeGroup(it) }

                val sizeGroups = sizeGroup.filterIsInstance<SizeGroup.Retailer>()
                val localizedGroups = sizeGroup.filterIsInstance<SizeGroup.Localized>()

                // If even one localized group exists, the localized branch is used and every
                // retailer group is dropped.
                val sizeSchema = if (localizedGroups.isEmpty()) {
                    val rawSizes = sizeGroups.flatMap { it.sizes }
                    val inStockSizes = rawSizes.filter { it.inStock }
                    // distinctBy keeps the first in-stock size seen for each rawSize.
                    val dedupedSizes = inStockSizes.distinctBy { it.rawSize }

                    SizeGroup.Retailer(dedupedSizes)
                } else {
                    // The default schema name comes only from the first localized group; later
                    // groups' defaults are ignored.
                    val defaultSchemaName = localizedGroups.first().userDefaultSchema
                    val localizedSizes = mutableMapOf<String, MutableList<SizeGroup.Localized.LocalizedSizeResult>>()

                    // Merge sizes per schema; an in-stock size replaces an out-of-stock one with the same text
                    localizedGroups.forEach { localizedGroup ->
                        localizedGroup.sizes.forEach { (gender, sizes) ->
                            sizes.forEach { size ->
                                if (!localizedSizes.containsKey(gender)) {
                                    localizedSizes[gender] = mutableListOf(size)
                                } else {
                                    // atLeastOneSame is set by the scan below and records whether
                                    // an entry scanned so far has the same text; firstOrNull stops
                                    // at the first replaceable entry, so later entries are not
                                    // checked.
                                    var atLeastOneSame = false
                                    val index = localizedSizes[gender]?.withIndex()?.firstOrNull {
                                        if (!atLeastOneSame) {
                                            atLeastOneSame = it.value.localizedSizeText == size.localizedSizeText
                                        }

                                        it.value.localizedSizeText == size.localizedSizeText && !it.value.inStock && size.inStock
                                    }?.index

                                    // Example: a list of S (out of stock) and M (in stock) with an
                                    // incoming in-stock S replaces S at index 0 and keeps its
                                    // position; an incoming out-of-stock M matches text but is not
                                    // replaceable, so it is dropped; a new text XL is appended.
                                    if (index != null) {
                                        localizedSizes[gender]?.removeAt(index)
                                        localizedSizes[gender]?.add(index, size)
                                    } else if (!atLeastOneSame) {
                                        localizedSizes[gender]?.add(size)
                                    }
                                }
                            }
                        }
                    }

                    // Lists under the "INT." key keep their merge order; all other lists are
                    // sorted numerically by SizeValueComparator.
                    localizedSizes.forEach { (gender, sizes) ->
                        if (gender != "INT.") {
                            if (sizes.size > 1) {
                                sizes.sortWith(SizeValueComparator())
                            }
                        }
                    }

                    // The copy keeps the map's insertion order, so schemas appear in the order
                    // they were first met.
                    SizeGroup.Localized(LinkedHashMap(localizedSizes), defaultSchemaName)
                }

                toSizeResult(sizeSchema)
            }
        }
    }

    /**
     * A group with an empty size list or empty size map becomes Empty rather than Success.
     */
    private fun toSizeResult(sizeGroup: SizeGroup): GetSizeSchemaUseCase.SizeSchemaResult {
        return when (sizeGroup) {
            is SizeGroup.Retailer if sizeGroup.sizes.isNotEmpty() -> GetSizeSchemaUseCase.SizeSchemaResult.Success(
                sizeGroup
            )
            is SizeGroup.Localized if sizeGroup.sizes.isNotEmpty() -> GetSizeSchemaUseCase.SizeSchemaResult.Success(
                sizeGroup
            )
            else -> GetSizeSchemaUseCase.SizeSchemaResult.Empty
        }
    }
}
