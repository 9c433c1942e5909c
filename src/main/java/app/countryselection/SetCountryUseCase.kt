/*
 * Suspending contract that stores the country picked as a CountryUi.
 */
package app.countryselection

import app.countryselection2.CountryUi

interface SetCountryUseCase {
    suspend fun invoke(country: CountryUi): SetCountryResult
}
