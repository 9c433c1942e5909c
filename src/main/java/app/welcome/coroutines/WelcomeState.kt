/*
 * A snapshot of the welcome screen: its title text, whether it is loading, and whether Google
 * sign-in is offered.
 */
package app.welcome.coroutines

data class WelcomeState(val text: String, val isLoading: Boolean, val shouldShowGoogleLogin: Boolean)
