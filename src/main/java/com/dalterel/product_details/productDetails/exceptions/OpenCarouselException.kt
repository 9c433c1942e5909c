/*
 * Raised when the carousel cannot be opened; the message is fixed.
 */
package com.dalterel.product_details.productDetails.exceptions

class OpenCarouselException : Exception("Unable to open carousel")
