/*
 * Sends a reset email through the repository and maps the repository's result type onto this
 * package's result type. The import alias avoids a name clash between the two result classes.
 */
package login

import app.resetpassword.ResetPasswordResult as PasswordResetFailure
import app.resetpassword.ResetRepository

class ResetPasswordUseCaseDefault(
    private val repository: ResetRepository
) : ResetPasswordUseCase {

    override suspend fun resetPassword(email: String): ResetPasswordResult {
        return when (val result = repository.sendResetEmail(email)) {
            is PasswordResetFailure.ValidationError -> {
                ResetPasswordResult.ValidationError(result.emailError)
            }
            PasswordResetFailure.NetworkError -> {
                ResetPasswordResult.Failure
            }
            // A generic error maps to Idle rather than Failure, so only a network error produces
            // Failure.
            PasswordResetFailure.GenericError -> {
                ResetPasswordResult.Idle
            }
            PasswordResetFailure.ResetPasswordSuccess -> {
                ResetPasswordResult.EmailSent
            }
        }
    }
}
