/*
 * Holds the text for the order outcome header and the toolbar title.
 */
package app.checkout.outcome

data class AboutOrderUiModel(
    val screenTitle: String,
    val outcomeTitle: String,
    val description: String,
    val orderNumber: String,
)
