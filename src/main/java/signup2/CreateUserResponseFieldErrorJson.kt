/*
 * Per-field validation messages; the repository joins each non-null list with spaces.
 */
package signup2

import com.google.gson.annotations.SerializedName

internal data class CreateUserResponseFieldErrorJson(
        @SerializedName("email")
        val email: List<String>?,
        @SerializedName("password")
        val password: List<String>?
)
