/*
 * Wraps the single URL field of a document response.
 */
package checkout6

data class DocumentResponse(
    val url: String
)
