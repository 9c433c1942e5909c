/*
 * Exception carrying a description and an optional Gson syntax error as cause.
 */
package checkout6

import com.google.gson.JsonSyntaxException

data class SubmitOrderDetailsServerException(
    val description: String?,
    val exception: JsonSyntaxException?
) : Exception(description, exception)
