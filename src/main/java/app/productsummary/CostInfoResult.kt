/*
 * Holds an order's subtotal, shipping, duty and tax, and total, each kept as a String rather than
 * a number.
 */
package app.productsummary

data class CostInfoResult(
    val subtotal: String,
    val shipping: String,
    val dutyAndTax: String,
    val total: String
)
