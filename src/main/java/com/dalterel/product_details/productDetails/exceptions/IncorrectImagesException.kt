/*
 * Raised when product details hold null where an images array belongs.
 */
package com.dalterel.product_details.productDetails.exceptions

class IncorrectImagesException : Exception("null instead of array of images for Product details")
