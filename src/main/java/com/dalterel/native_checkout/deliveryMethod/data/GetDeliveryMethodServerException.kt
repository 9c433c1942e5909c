/*
 * An exception holding an optional description and an optional JSON parse cause, both passed to
 * Exception's constructor.
 */
package com.dalterel.native_checkout.deliveryMethod.data

import com.google.gson.JsonSyntaxException

data class GetDeliveryMethodServerException(val description: String?, val exception: JsonSyntaxException?) : Exception(description, exception)
