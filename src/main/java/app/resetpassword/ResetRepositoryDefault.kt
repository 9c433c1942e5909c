/*
 * Turns the reset-email call into a ResetPasswordResult: any successful status becomes success,
 * and an IOException becomes NetworkError. A 400 whose body parses to JSON with field errors
 * becomes ValidationError. Every other failure is GenericError, and exceptions other than
 * IOException propagate to the caller.
 */
package app.resetpassword

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException

class ResetRepositoryDefault(private val resetPasswordApi: ResetPasswordApi) : ResetRepository {

    override suspend fun sendResetEmail(email: String): ResetPasswordResult {
        try {
            val apiResponse = resetPasswordApi.requestPasswordReset(email)
            return when (apiResponse.isSuccessful) {
                true -> ResetPasswordResult.ResetPasswordSuccess
                false -> {
                    if (apiResponse.code() == 400) {
                        // string() reads the body stream, so an IOException here is also reported
                        // as NetworkError by the outer catch.
                        val errorBody = apiResponse.errorBody()?.string()
                        if (errorBody != null) {
                            // Malformed JSON yields null instead of throwing, so it ends up as
                            // GenericError, and Gson also returns null for an empty body.
                            val errorJson = try {
                                Gson().fromJson(
                                    errorBody,
                                    ResetPasswordResponseErrorJson::class.java
                                )
                            } catch (e: JsonParseException) {
                                null
                            }
                            // Gson can leave fieldErrors null when the key is missing despite its
                            // non-null type, hence the null check.
                            val fieldErrors = errorJson?.fieldErrors
                            if (fieldErrors == null) {
                                ResetPasswordResult.GenericError
                            } else {
                                // Several messages are joined with spaces, so ["Invalid.",
                                // "Required."] gives "Invalid. Required."; with no email key the
                                // error is null.
                                val emailError = fieldErrors.email?.joinToString(" ")
                                ResetPasswordResult.ValidationError(emailError)
                            }
                        } else {
                            ResetPasswordResult.GenericError
                        }
                    } else {
                        ResetPasswordResult.GenericError
                    }
                }
            }
        } catch (e: IOException) {
            return ResetPasswordResult.NetworkError
        }
    }
}
