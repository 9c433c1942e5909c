/*
 * Identifies a section's source by domain, type and id, all non-null strings.
 */
package app.home.model

data class HomeItemDomainInfoResponse(
    val domain: String,
    val type: String,
    val id: String,
)
