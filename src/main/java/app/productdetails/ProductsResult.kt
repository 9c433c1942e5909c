/*
 * Only a success case, holding a mutable list whose items may be null.
 */
package app.productdetails

sealed class ProductsResult {
    data class Success(val products: MutableList<RelatedProductsItemResponse?>) : ProductsResult()

}
