/*
 * Value holding a profile's slug, image, display name and type, all as non-null strings.
 */
package app.search.result

data class ProfileResult(
        val slug: String,
        val image: String,
        val name: String,
        val type: String
)
