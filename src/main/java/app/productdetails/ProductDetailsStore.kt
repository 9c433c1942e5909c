/*
 * Holds one successful product-details result, or null until one is set.
 */
package app.productdetails

interface ProductDetailsStore {

    var response: ProductDetailsResult.Success?
}
