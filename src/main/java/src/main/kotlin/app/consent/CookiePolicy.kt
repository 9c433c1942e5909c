/*
 * Models cookie consent as three singleton states: undecided, accepted or declined.
 */
package app.consent

sealed class CookiePolicy {
  object Undecided : CookiePolicy()
  object Accept : CookiePolicy()
  object Decline : CookiePolicy()
}
