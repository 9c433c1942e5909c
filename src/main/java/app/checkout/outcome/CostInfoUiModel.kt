/*
 * Holds the order's four cost lines as strings, not as numeric amounts.
 */
package app.checkout.outcome

data class CostInfoUiModel(
    val subtotal: String,
    val shipping: String,
    val dutyAndTax: String,
    val total: String,
)
