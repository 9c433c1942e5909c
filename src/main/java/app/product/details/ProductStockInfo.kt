/*
 * Option counts for in and out of stock, with a stock flag stored on its own.
 */
package app.product.details

data class ProductStockInfo(
    val inStockOptionsCount: Int,
    val outOfStockOptionsCount: Int,
    val isInStock: Boolean
)
