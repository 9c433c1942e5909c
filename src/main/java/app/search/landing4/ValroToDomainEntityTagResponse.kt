/*
 * Tags a brand response with the domain, type and id of an entity.
 */
package app.search.landing4

data class ValroToDomainEntityTagResponse(
    val domain: String,
    val type: String,
    val id: String
)
