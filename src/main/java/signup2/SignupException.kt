/*
 * Wraps an unexpected signup status and body for error logging.
 */
package signup2

internal class SignupException(
        code: Int,
        details: String?,
        countryCode: String?,
) : Exception("Error sign up: $code - $details. CountryCode: $countryCode")
