/*
 * Immutable snapshot of the sign-up screen, rendered by StateCollector and replaced via copy by
 * the text watchers.
 */
package signup3

data class SignUpState(
    val email: String,
    val emailError: String?,
    val password: String,
    val passwordError: String?,
    val isLoading: Boolean,
    val isCtaEnabled: Boolean,
    val legalText: String,
    val termsRange: IntRange,
    val privacyRange: IntRange
)
