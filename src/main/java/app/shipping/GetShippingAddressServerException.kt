/*
 * Exception for fetching the shipping address, optionally wrapping a Gson parse failure as its
 * cause.
 */
package app.shipping

import com.google.gson.JsonSyntaxException

data class GetShippingAddressServerException(
    val description: String?,
    val exception: JsonSyntaxException?
) : Exception(description, exception)
