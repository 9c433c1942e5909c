package app.product.details

/**
 * Plain value type. Equality and copy cover name, slug and type.
 */
public data class DesignerInfoResult(
    val name: String,
    val slug: String,
    val type: String,
)
