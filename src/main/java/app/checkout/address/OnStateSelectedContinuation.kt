/*
 * Applies a chosen US state to either the billing or the shipping state field, revalidates the
 * form, and then moves focus on from that field.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

internal suspend fun ShippingAddressViewModel.onStateSelected(
    source: ShippingAddressViewModel.Event.OpenSelectStateView.Source,
    state: String,
) {
    val currentState = stateFlow.value
    // Pairs the updated form state with the id of the state field that was edited
    val (newUiState, field) = when (source) {
        // Each branch stores the choice as userInput and resets isValid to false, so
        // applyValidation below decides validity afresh. For example, the Billing source changes
        // only billingUsaState.
        ShippingAddressViewModel.Event.OpenSelectStateView.Source.Billing ->
            currentState.billingUsaState.copy(
                userInput = state,
                isValid = false,
            ).let { currentState.copy(billingUsaState = it) to it.id }

        ShippingAddressViewModel.Event.OpenSelectStateView.Source.Shipping ->
            currentState.shippingUsaState.copy(
                userInput = state,
                isValid = false,
            ).let { currentState.copy(shippingUsaState = it) to it.id }
    }

    // Validation runs first, so handleFocusChange receives the validated state rather than the raw
    // copy.
    val validatedState = newUiState.applyValidation()
    handleFocusChange(field, validatedState)
}
