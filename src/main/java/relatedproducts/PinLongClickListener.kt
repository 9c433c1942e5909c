/*
 * Callback for a long press on a product's pin control.
 */
package relatedproducts

import app.productdetails2.RelatedProductsUi

fun interface PinLongClickListener {

  fun onPinLongClick(product: RelatedProductsUi)
}
