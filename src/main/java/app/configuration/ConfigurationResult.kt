/*
 * Outcome of a configuration fetch: loading, failure, or success carrying the configuration.
 */
package app.configuration

sealed class ConfigurationResult {

    object Loading : ConfigurationResult()

    object Failure : ConfigurationResult()

    data class Success(
        val config: ConfigurationResponse,
    ) : ConfigurationResult()
}
