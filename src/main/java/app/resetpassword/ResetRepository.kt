/*
 * Sends a reset email for an address and reports the outcome as a ResetPasswordResult.
 */
package app.resetpassword

interface ResetRepository {
    suspend fun sendResetEmail(email: String): ResetPasswordResult
}
