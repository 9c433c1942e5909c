/*
 * Failure for an unsuitable buy option, with a message supplied by the caller.
 */
package com.dalterel.product_details.productDetails.exceptions

class IncorrectBuyOptionException(message: String) : Exception(message)
