/*
 * Per-field error messages from a failed reset; either list may be absent, and only email is
 * readable outside.
 */
package app.resetpassword

import com.google.gson.annotations.SerializedName

data class ResetPasswordResponseFieldErrorJson(
    @SerializedName("email") val email: List<String>?,
    @SerializedName("password") private val password: List<String>?
)
