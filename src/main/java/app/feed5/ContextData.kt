/*
 * Holds optional context text and links attached to several home item variants.
 */
package app.feed5

data class ContextData(
    val text: String?,
    val links: List<Links>?
)
