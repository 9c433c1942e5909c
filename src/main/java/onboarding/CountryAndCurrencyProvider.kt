/*
 * Supplies the country code and currency code that DefaultStepFilter reads.
 */
package onboarding

interface CountryAndCurrencyProvider {
    fun getCountryCode(): String
    fun getCurrencyCode2(): String
}
