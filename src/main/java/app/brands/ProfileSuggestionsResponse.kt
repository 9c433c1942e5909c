/*
 * The same four suggestion fields as the API model, without JSON mapping.
 */
package app.brands

data class ProfileSuggestionsResponse(
    val slug: String,
    val imageUrl: String,
    val name: String,
    val type: String
)
