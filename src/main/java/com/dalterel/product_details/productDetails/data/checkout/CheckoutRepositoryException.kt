/*
 * Checkout repository failure, carrying either a text message or a Gson parse error as its cause.
 */
package com.dalterel.product_details.productDetails.data.checkout

import com.google.gson.JsonSyntaxException

class CheckoutRepositoryException : Exception {
    constructor(message: String?) : super(message, null)
    constructor(e: JsonSyntaxException?) : super(null, e)
}
