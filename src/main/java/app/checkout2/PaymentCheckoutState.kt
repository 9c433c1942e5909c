/*
 * Holds the section list that the fragment's adapter renders on each state.
 */
package app.checkout2

data class PaymentCheckoutState(val paymentListData: List<Section>)
