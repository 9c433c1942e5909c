/*
 * A single shared exception instance that signals a null link id.
 */
package com.dalterel.product_details.productDetails.exceptions

object BuyOptionIdException : Exception("null link id")
