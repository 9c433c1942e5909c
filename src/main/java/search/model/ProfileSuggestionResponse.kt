/*
 * Holds one suggested profile: its slug, image, display name and type.
 */
package search.model

data class ProfileSuggestionResponse(
    val slug: String,
    val image: String,
    val name: String,
    val type: String
)
