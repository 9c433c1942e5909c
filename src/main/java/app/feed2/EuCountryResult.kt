/*
 * Success carries a known yes-or-no EU flag, while Unknown is a singleton that holds no answer.
 */
package app.feed2

sealed class EuCountryResult {
    data class Success(val isEUCountry: Boolean) : EuCountryResult()
    object Unknown : EuCountryResult()
}
