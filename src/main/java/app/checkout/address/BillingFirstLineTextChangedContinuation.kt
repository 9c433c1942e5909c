/*
 * Stores typed text in the billing first-line field: it copies the current state with only that
 * field's value updated, then pushes the copy through updateState.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

internal suspend fun ShippingAddressViewModel.onBillingAddressFirstLineTextChanged(
    text: String,
) {
    val uiState = stateFlow.value
    val newUiState = uiState.copy(
        billingAddressFirstLine = uiState.billingAddressFirstLine.updateFieldValue(text),
    )
    updateState(newUiState)
}
