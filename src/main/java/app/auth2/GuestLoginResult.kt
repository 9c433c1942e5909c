/*
 * Guest login outcomes; the gender in Success is 1, 2 or 3.
 */
package app.auth2

sealed class GuestLoginResult {
	object NetworkError : GuestLoginResult()

	data class Success(val userId: Long, val country: String, val gender: Int) : GuestLoginResult()
	object Failure : GuestLoginResult()
}
