/*
 * Identifies a home item's source by domain, type and id strings.
 */
package app.feed5

data class HomeItemDomainInfo(
    val domain: String,
    val type: String,
    val id: String
)
