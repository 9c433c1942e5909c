/*
 * Callback for a tap on a product's pin control and its position.
 */
package relatedproducts

import app.productdetails2.RelatedProductsUi

fun interface PinClickListener {

  fun onPinClick(product: RelatedProductsUi, position: Int)
}
