/*
 * Contract for reading configuration from the cache or fetching it remotely.
 */
package app.configuration

interface ConfigurationRepository {

    fun getCachedConfiguration(): ConfigurationResult.Success

    suspend fun getConfiguration(): ConfigurationResult
}
