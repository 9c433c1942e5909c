/*
 * Classifies a promotion's discount as a percentage, a fixed amount, or anything else.
 */
package app.shopping

sealed class DiscountType {
    object Percentage : DiscountType()
    object FixedAmount : DiscountType()
    object Other : DiscountType()
}
