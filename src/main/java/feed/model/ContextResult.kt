/*
 * Holds optional section context text, links and a personalization flag.
 */
package feed.model

data class ContextResult(
    val text: String?,
    val links: List<LinksResult>?,
    val isPersonalized: Boolean?
)
