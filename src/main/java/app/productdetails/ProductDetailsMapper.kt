/*
 * Converts raw product API models into the app's types: image lists, designer, sizes, buy options
 * built from link items, related products and an availability flag from a nullable Boolean.
 */
package app.productdetails

import api.model.DesignerApiResponseJson
import api.model.LinkResponseJson
import api.model.RelatedProduct
import api.model.SizeResponse

interface ProductDetailsMapper {
    fun normalizeImages(response: List<String>?): List<String>
    fun toDesignerResponse(designerModel: DesignerApiResponseJson?): DesignerResponse?
    fun toProductSizes(response: List<SizeResponse>): SizeState
    fun collectNames(names: String, items: List<LinkResponseJson>?): List<BuyOptionResponse>
    fun toArrayList(input: List<RelatedProduct>?): ArrayList<RelatedProductsItemResponse>?
    fun isAvailable(input: Boolean?): Boolean
}
