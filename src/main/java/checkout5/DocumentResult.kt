/*
 * Wraps a single document URL string as a result value.
 */
package checkout5

data class DocumentResult(val url: String)
