/*
 * Contract for requesting a password reset email, suspending until a result arrives.
 */
package login

interface ResetPasswordUseCase {
    suspend fun resetPassword(email: String): ResetPasswordResult
}
