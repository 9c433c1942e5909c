/*
 * Designer details, where name, slug and type may each be null.
 */
package app.productdetails

data class DesignerResponse(
    val name: String?,
    val slug: String?,
    val type: String?
)
