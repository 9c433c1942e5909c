/*
 * Identifies a home item by domain, type and identifier strings.
 */
package feed.model

data class HomeItemDomainInfoResult(
    val domain: String,
    val type: String,
    val id: String,
)
