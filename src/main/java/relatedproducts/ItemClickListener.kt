/*
 * Callback for a tap on a related product card and its adapter position.
 */
package relatedproducts

import app.productdetails2.RelatedProductsUi

fun interface ItemClickListener {

  fun onItemClick(product: RelatedProductsUi, position: Int)
}
