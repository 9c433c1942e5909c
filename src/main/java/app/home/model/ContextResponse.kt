/*
 * Optional context text and links for a section, with a personalisation flag.
 */
package app.home.model

data class ContextResponse(
    val text: String?,
    val linksData: List<LinksDataResponse>?,
    val isPersonalised: Boolean
)
