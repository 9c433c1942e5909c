/*
 * Converts between the cached flag JSON and the in-memory response model, reading and writing
 * through the injected ConfigurationCache.
 */
package app.configuration

class ConfigurationMapper(
    private val cache: ConfigurationCache,
) {

    fun toResponse(): ConfigurationResponse {
        val config = cache.loadConfiguration()
        // With ConfigurationFileCache, a missing or broken cache gives an empty flag list here.
        val featureFlags = config.featureFlags.map { FeatureFlagResponse(it.name, it.enabled) }

        return ConfigurationResponse(featureFlags)
    }

    fun saveResponse(response: ConfigurationResponse) {
        val featureFlags = response.featureFlags.map { FeatureFlagJson(it.name, it.enabled) }

        cache.saveConfiguration(ConfigurationJson(featureFlags))
    }
}
