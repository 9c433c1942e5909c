/*
 * Gson shape of a failed reset response's body; only fieldErrors is public, so callers read
 * nothing else.
 */
package app.resetpassword

import com.google.gson.annotations.SerializedName

data class ResetPasswordResponseErrorJson(
    @SerializedName("error_code") private val errorCode: Int,
    @SerializedName("details") private val details: String,
    @SerializedName("field_errors") val fieldErrors: ResetPasswordResponseFieldErrorJson
)
