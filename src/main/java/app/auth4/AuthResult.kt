/*
 * Closed set of sign-in or sign-up outcomes: cancelled, pending or failed.
 */
package app.auth4

sealed class AuthResult {
    object Cancelled : AuthResult()
    object Pending : AuthResult()
    object Failed : AuthResult()
}
