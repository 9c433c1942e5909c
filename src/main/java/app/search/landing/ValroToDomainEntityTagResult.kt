/*
 * Identifies an entity by its domain, type and id strings.
 */
package app.search.landing

data class ValroToDomainEntityTagResult(
    val domain: String, val type: String, val id: String
)
