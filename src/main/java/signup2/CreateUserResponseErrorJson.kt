/*
 * Gson model for a failed registration's error body, parsed in SignupRepositoryDefault when the
 * server answers 400.
 */
package signup2

import com.google.gson.annotations.SerializedName

internal data class CreateUserResponseErrorJson(
        @SerializedName("error_code")
        val errorCode: Int,
        @SerializedName("details")
        val details: String,
        @SerializedName("field_errors")
        val fieldErrors: CreateUserResponseFieldErrorJson?
)
