/*
 * Immutable login form snapshot, replaced via copy and rendered by observeState.
 */
package app.login.ui

internal data class LoginState(
    val username: String,
    val password: String,
    val isLoading: Boolean,
    val isCtaEnabled: Boolean,
)
