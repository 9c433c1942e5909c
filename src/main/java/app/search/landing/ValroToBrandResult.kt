/*
 * Brand entry with a display title, an optional image and an entity tag.
 */
package app.search.landing

data class ValroToBrandResult(
    val title: String, val imageUrl: String?, val entityTag: ValroToDomainEntityTagResult
)
