/*
 * Failure for invalid product details, with a message supplied by the caller.
 */
package com.dalterel.product_details.productDetails.exceptions

class IncorrectProductDetailsException(message: String) : Exception(message)
