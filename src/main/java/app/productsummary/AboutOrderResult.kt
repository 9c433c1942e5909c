/*
 * Holds the title, description and order number shown for an order outcome.
 */
package app.productsummary

data class AboutOrderResult(
    val outcomeTitle: String,
    val description: String,
    val orderNumber: String
)
