/*
 * Brand entry for the search landing, with an optional image and a domain entity tag.
 */
package app.search.landing4

data class ValroToBrandResponse(
    val title: String,
    val imageUrl: String?,
    val domainEntityTag: ValroToDomainEntityTagResponse
)
