/*
 * Returns policy model copying CartReturnsApi's four nullable fields without annotations.
 */
package checkout4

data class CartReturnsDomain(
    val method: String?,
    val duration: String?,
    val isFree: Boolean?,
    val noReturns: Boolean?,
)
