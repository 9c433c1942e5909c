/*
 * Result of loading consent; its only case holds three stored flags.
 */
package app.consent2

sealed class ConsentLoadResult {
    data class Success(
        val allowSiteCustomisation: Boolean,
        val allowAnalyticalPerformance: Boolean,
        val allowPersonalisedAdvertising: Boolean
    ) : ConsentLoadResult()
}
