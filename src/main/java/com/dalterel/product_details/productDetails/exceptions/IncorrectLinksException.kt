/*
 * Raised when product details contain empty links; the message is fixed.
 */
package com.dalterel.product_details.productDetails.exceptions

class IncorrectLinksException : Exception("Product details contains empty links")
