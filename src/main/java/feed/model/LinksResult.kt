/*
 * Pairs display text with a designer slug; neither can be null.
 */
package feed.model

data class LinksResult(
    val displayText: String,
    val designerSlug: String,
)
