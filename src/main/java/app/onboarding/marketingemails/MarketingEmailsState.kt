/*
 * Immutable snapshot of the marketing screen's loading, permission, email-choice and title state.
 */
package app.onboarding.marketingemails

data class MarketingEmailsState(
    val isLoading: Boolean,
    val showPushPermission: Boolean,
    val showEmailPermission: Boolean,
    val allowEmails: Boolean,
    val title: String
)
