/*
 * Declares a suspending lookup of the user's country, whose sealed result separates absent, failed
 * and found outcomes.
 */
package checkout6

import states.CountryCode

interface UserCountryRepository {

    suspend fun getUserCountry(): UserCountryResult

    sealed class UserCountryResult {
        object NoCountry : UserCountryResult()
        object Failure : UserCountryResult()
        data class Success(val isoCountry: CountryCode) : UserCountryResult()
    }
}
