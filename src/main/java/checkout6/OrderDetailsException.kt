/*
 * Wraps a failure to get order details, with an optional description and an optional Gson
 * JsonSyntaxException as cause; equality and hashing use only those two values, so two instances
 * match when their descriptions are equal and their causes are equal.
 */
package checkout6

import com.google.gson.JsonSyntaxException

class OrderDetailsException(
    val description: String?,
    exception: JsonSyntaxException?
) : Exception(description, exception) {

    /**
     * Stores the cause as a public Exception? so that equals and hashCode can compare it.
     */
    val exception: Exception? = exception

    override fun toString(): String {
        return "GetOrderDetailsServerException(description=$description, exception=$exception)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderDetailsException) return false

        if (description != other.description) return false
        if (exception != other.exception) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two hashes with the multiplier 31, counting a null as 0, so an instance
        // with neither value hashes to 0.
        var result = description?.hashCode() ?: 0
        result = 31 * result + (exception?.hashCode() ?: 0)
        return result
    }
}
