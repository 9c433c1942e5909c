package app.resetpassword2

/**
 * Immutable snapshot of the reset form; each handler replaces it with a copy.
 */
data class ResetState(
  val email: String,
  val emailError: String?,
  val isLoading: Boolean,
  val isCtaEnabled: Boolean
)
