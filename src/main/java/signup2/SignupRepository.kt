/*
 * Creates an account from email and password, returning a SignupResult outcome.
 */
package signup2

interface SignupRepository {


    suspend fun createUser(
            email: String,
            password: String
    ): SignupResult
}
