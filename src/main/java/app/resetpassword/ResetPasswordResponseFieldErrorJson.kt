package app.resetpassword

import xc.SerializedName

/**
 * Each field holds a list of messages; absent fields stay null.
 */
data class ResetPasswordResponseFieldErrorJson(
    @SerializedName("email") val email: List<String>?,
    @SerializedName("password") private val password: List<String>?
)
