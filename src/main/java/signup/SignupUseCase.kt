/*
 * Contract for a single suspending signup call that turns an email and password into a
 * SignupResult.
 */
package signup

interface SignupUseCase {
    suspend fun signup(email: String, password: String): SignupResult
}
