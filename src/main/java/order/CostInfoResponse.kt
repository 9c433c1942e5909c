/*
 * Holds an order's cost lines as strings, so no arithmetic happens here.
 */
package order

data class CostInfoResponse(
    val subtotal: String,
    val shipping: String,
    val dutyAndTax: String,
    val total: String
)
