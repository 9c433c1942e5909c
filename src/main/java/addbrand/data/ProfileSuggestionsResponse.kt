/*
 * Carries the same four profile suggestion strings as the Gson model, without JSON annotations.
 */
package addbrand.data

data class ProfileSuggestionsResponse(val slug: String, val imageUrl: String, val name: String, val type: String)
