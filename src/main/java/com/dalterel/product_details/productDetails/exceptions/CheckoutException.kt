/*
 * Checkout failure carrying the item id; data-class equality compares itemId.
 */
package com.dalterel.product_details.productDetails.exceptions

data class CheckoutException(val itemId: Int) : Exception("Unable to checkout for $itemId")
