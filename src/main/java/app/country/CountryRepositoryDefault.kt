/*
 * Serves country selection from two places: the user profile cache holds the current country code,
 * and a Retrofit PUT changes it. The country list is built locally from the JVM's ISO region
 * codes, with no network call. A read turns the cached code into a name and code pair, and any
 * non-success yields SelectedCountryNone. A successful update sends ResetCache to the cache actor
 * so that a later read does not return the old code.
 */
package app.country

import app.logging.LogRegistry
import app.user3.Result
import com.dalterel.account.countrySelection.data.InvalidCountryException
import java.io.IOException
import java.util.Locale
import user.profilecache.UserProfileCacheAction
import user.profilecache.UserProfileCacheActor

internal class CountryRepositoryDefault(
    private val countrySelectionApi: CountryApi,
    private val userProfileCacheActor: UserProfileCacheActor
) : CountryRepository {

    override suspend fun getSelectedCountry(): SelectedCountryResult {
        return when (val result = userProfileCacheActor.getCountry()) {
            is Result.Success -> {
                val countryCode = result.value
                // A Locale with an empty language and only a region lets displayCountry give a
                // readable name in the default locale; for example, "FR" gives "France" under an
                // English default.
                val country = Locale("", countryCode)
                SelectedCountryResult.Success(
                    CountryResponse(country.displayCountry, country.country)
                )
            }
            else -> SelectedCountryResult.SelectedCountryNone
        }
    }

    override suspend fun updateCountry(country: String): UpdateCountryResult {
        try {
            val response = countrySelectionApi.updateProfile(UpdateCountryRequestJson(country))
            return if (response.isSuccessful) {
                // trySend does not suspend, and its result is not checked, so success is returned
                // whether or not the reset was queued.
                userProfileCacheActor.actor.trySend(UserProfileCacheAction.ResetCache)
                UpdateCountryResult.UpdateCountrySuccess
            } else {
                // A false isSuccessful is logged and reported as invalid input, not as a network error.
                LogRegistry.error(
                    "CountryRepositoryDefault",
                    InvalidCountryException("Unable to update country $country")
                )
                UpdateCountryResult.UpdateCountryInvalid
            }
        } catch (e: IOException) {
            // Only IOException is caught here; any other exception from the call propagates to the
            // caller.
            return UpdateCountryResult.UpdateCountryNetworkError
        }
    }

    override fun getCountries(): CountriesResult {
        // These are two-letter region codes; an empty array yields CountriesEmpty rather than a
        // success with an empty list.
        val isoCountries = Locale.getISOCountries()
        if (isoCountries.isNotEmpty()) {
            val countries = mutableListOf<CountryResponse>()
            for (location in isoCountries) {
                val locale = Locale("", location)
                countries.add(
                    CountryResponse(locale.displayCountry, locale.country)
                )
            }
            // Sorting uses the localized display name, not the code, so the order depends on the
            // default locale.
            val sortedCountries = countries.sortedWith(CountryNameComparator())
            return CountriesResult.CountriesSuccess(sortedCountries)
        }
        return CountriesResult.CountriesEmpty
    }
}
