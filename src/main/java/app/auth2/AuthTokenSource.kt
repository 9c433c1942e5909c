package app.auth2

/**
 * Implementations may refresh an expired token before returning it.
 */
interface AuthTokenSource {
	/**
	 * Retrieves an auth token.
	 */
	suspend fun getToken(): TokenResult
}
