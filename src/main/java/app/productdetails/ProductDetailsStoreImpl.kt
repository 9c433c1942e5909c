/*
 * Keeps the result only in memory, starting null, with no synchronization.
 */
package app.productdetails

class ProductDetailsStoreImpl : ProductDetailsStore {

    override var response: ProductDetailsResult.Success? = null
}
