/*
 * Fetches the remote configuration, stores its cookie policy version, caches its feature flags,
 * and can return the last cached flags without a network call. The country code comes from
 * refreshPolicy when cacheValidity reports a logged-in user and that lookup succeeds; otherwise it
 * comes from the injected locale. Results are returned as a ConfigurationResult: Success for a 2xx
 * body, Loading for an IOException, and Failure for malformed JSON or an error status.
 */
package app.configuration

import app.auth2.AuthRepository
import app.logging.LogRegistry
import app.prefs.PreferencesStore
import app.user3.Result
import com.google.gson.JsonSyntaxException
import user.profilecache.UserProfileCacheActor
import retrofit2.Response
import java.io.IOException
import java.util.Locale

class ConfigurationRepositoryDefault(
    private val mapper: ConfigurationMapper,
    private val api: ConfigurationApi,
    private val refreshPolicy: UserProfileCacheActor,
    private val cacheValidity: AuthRepository,
    private val locale: Locale,
    private val cookiePolicyStore: PreferencesStore,
) : ConfigurationRepository {

    override fun getCachedConfiguration(): ConfigurationResult.Success {
        val config = mapper.toResponse()
        return ConfigurationResult.Success(config)
    }

    override suspend fun getConfiguration(): ConfigurationResult {
        val response = try {
            if (cacheValidity.isLoggedIn()) {
                when (val result = refreshPolicy.getCountry()) {
                    is Result.Success -> api.fetchConfiguration(result.value)
                    else -> fetchRemoteConfiguration()
                }
            } else {
                fetchRemoteConfiguration()
            }
        } catch (io: IOException) {
            // Network failures map to Loading, not Failure, and leave the cache unchanged.
            return ConfigurationResult.Loading
        } catch (syntax: JsonSyntaxException) {
            LogRegistry.Logger.errorMessage(
                tag = "ConfigurationRepositoryDefault",
                message = syntax.message,
            )
            return ConfigurationResult.Failure
        }

        return if (response.isSuccessful) {
            val responseBody = response.body()
            // A successful response with no body throws NullPointerException here, outside the
            // try, so it reaches the caller.
            cookiePolicyStore.setCcpaLatestCookieConsentVersion(responseBody!!.cookie_policy_version)

            val featureToggles = responseBody!!.featureFlags
            val featureFlags = featureToggles.map { FeatureFlagResponse(it.name, it.enabled) }
            val configResponse = ConfigurationResponse(featureFlags)

            // Only successful responses overwrite the cache; the failure paths keep the previous
            // flags for getCachedConfiguration.
            mapper.saveResponse(configResponse)
            ConfigurationResult.Success(configResponse)
        } else {
            LogRegistry.Logger.errorMessage(
                tag = "ConfigurationRepositoryDefault",
                message = "response was not successful, error code: ${response.code()}, error body: ${response.errorBody()}",
            )
            ConfigurationResult.Failure
        }
    }

    suspend fun fetchRemoteConfiguration(): Response<ConfigurationApiJson> =
        api.fetchConfiguration(locale.country.uppercase(locale))
}
