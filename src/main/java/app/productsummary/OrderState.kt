/*
 * Defines the three states that an outcome's Success can carry.
 */
package app.productsummary

sealed class OrderState {
    object Confirmed : OrderState()
    object Processing : OrderState()
    object Declined : OrderState()
}
