/*
 * Outcomes of getToken: no stored token, a refused refresh, a failed refresh with its cause, or a
 * token with its type.
 */
package app.auth2

sealed class TokenResult {
	object NoToken : TokenResult()
	object Rejected : TokenResult()
	data class RefreshFailed(val exception: Exception) : TokenResult()
	data class Success(val authToken: String, val type: String) : TokenResult()
}
