/*
 * Reports whether the user's selected country lies in the EU.
 */
package app.feed2

interface EuCountryRepository {
    suspend fun isUserSelectedEUCountry(): EuCountryResult
}
