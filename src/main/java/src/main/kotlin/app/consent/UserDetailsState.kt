/*
 * Either Idle, or Success holding a nullable user ID, gender, country and cookie policy.
 */
package app.consent

sealed class UserDetailsState {
  object Idle : UserDetailsState()

  data class Success(
    val userId: Long?,
    val gender: Gender,
    val country: String,
    val cookiePolicy: CookiePolicy
  ) : UserDetailsState()
}
