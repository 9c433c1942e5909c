/*
 * Carries a designer's display name, slug and type as plain strings.
 */
package app.product.details

public data class DesignerInfo(
    val name: String,
    val slug: String,
    val type: String,
)
