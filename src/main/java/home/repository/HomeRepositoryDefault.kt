/*
 * Loads the user profile from the network. It falls back to the cached country and gender when the
 * response is unsuccessful or when an IO or JSON parsing exception is thrown. Both paths encode
 * gender as 1, 2 or 3 and attach consent versions read from preferences.
 */
package home.repository

import app.prefs.PreferencesStore
import onboarding.Gender
import app.user3.Result
import com.google.gson.JsonSyntaxException
import profile.ProfileApi
import user.UserResult
import user.profilecache.UserProfileCacheActor
import java.io.IOException

internal class HomeRepositoryDefault(
  private val api: ProfileApi,
  private val sharedPreferences: PreferencesStore,
  private val userProfileCacheActor: UserProfileCacheActor,
) : HomeRepository {

  override suspend fun getUser(): UserResult {
    return try {
      val httpResponse = api.fetchProfile()

      if (httpResponse.isSuccessful) {
        val user = httpResponse.body()
        UserResult.Success(
          userId = user!!.id,
          country = user.country,
          // The API sends the gender as a single letter code
          gender = when (user.gender) {
            'M' -> 1
            'F' -> 2
            else -> 3
          },
          acceptedGdprCookieConsent = sharedPreferences.getGdprCookieConsentVersion(),
          acceptedGarteNix = sharedPreferences.getGarteNixVersion()
        )
      } else {
        createResponseFromCache()
      }
    } catch (ioException: IOException) {
      createResponseFromCache()
    } catch (jsonSyntaxException: JsonSyntaxException) {
      createResponseFromCache()
    }
  }

  /**
   * The cached country decides the outcome: without it the result is Failure, while a missing
   * gender still falls back to a code. The user id is always null on this path.
   */
  private suspend fun createResponseFromCache(): UserResult =
    when (val countryCodeResult = userProfileCacheActor.getCountry()) {
      is Result.Success -> UserResult.Success(
        null, countryCodeResult.value, when (val genderResult = userProfileCacheActor.getGender()) {

          is Result.Success -> when (genderResult.value) {
            Gender.MAN -> 1
            Gender.WOMAN -> 2
            Gender.BOTH -> 3
          }

          // An Empty or Loading gender yields 3, the same code as BOTH and as any network letter
          // other than M or F.
          Result.Empty, Result.Loading -> 3
        }, sharedPreferences.getGdprCookieConsentVersion(), sharedPreferences.getGarteNixVersion()
      )

      Result.Loading -> UserResult.Loading
      Result.Empty -> UserResult.Failure
    }

}
