/*
 * Pairs a display text with a designer slug; neither field may be null.
 */
package app.home.model

data class LinksDataResponse(
    val displayText: String,
    val designerSlug: String
)
