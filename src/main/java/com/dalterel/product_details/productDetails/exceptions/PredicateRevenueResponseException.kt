/*
 * Response failure whose nullable message also drives equals and hashCode.
 */
package com.dalterel.product_details.productDetails.exceptions

data class PredicateRevenueResponseException(override val message: String?) : Exception(message)
