/*
 * Outcomes of password login; InvalidCredentials covers every unsuccessful HTTP response.
 */
package app.auth2

sealed class LoginResult {
	object Success : LoginResult()
	object InvalidCredentials : LoginResult()
	object NetworkError : LoginResult()
	object UnknownError : LoginResult()
}
