/*
 * Pairs a best-offer label's text value with its type string.
 */
package app.shopping

data class BestOfferResult(
    val value: String,
    val type: String
)
