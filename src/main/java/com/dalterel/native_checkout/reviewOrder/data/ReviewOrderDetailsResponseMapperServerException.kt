package com.dalterel.native_checkout.reviewOrder.data

/**
 * Raised when the review order details server response cannot be mapped.
 */
data class ReviewOrderDetailsResponseMapperServerException(
    val description: String?,
    val exception: Exception?,
) : Exception(description, exception)
