/*
 * Holds one ordered item's display fields, where either price may be null.
 */
package app.orderdetails

data class OrderDetailsItemResponse
   (
    val title: String,
    val designerName: String,
    val size: String,
    val previousPrice: String?,
    val displayPrice: String?,
    val image: String

)
