/*
 * Holds a best offer label as a value and a type string.
 */
package app.productdetails

data class BestOfferResponse(
    val value: String,
    val type: String
)
