/*
 * Suspending contract that reads the currently selected country as a CountrySelectionResult.
 */
package app.countryselection

interface GetCountryUseCase {
    suspend fun invoke(): CountrySelectionResult
}
