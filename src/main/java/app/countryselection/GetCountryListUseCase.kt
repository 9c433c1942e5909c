/*
 * Suspending contract that fetches the country list as a CountryListResult.
 */
package app.countryselection

interface GetCountryListUseCase {
    suspend fun invoke(): CountryListResult
}
