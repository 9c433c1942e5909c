/*
 * Suspend action that feeds the current billing last name field and the new text to
 * updateFieldValue, then stores the returned field through updateState.
 */
package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel

class BillingLastNameTextChangedCoroutine(
    private val viewModel: ShippingAddressViewModel,
    private val lastName: String,
) {
    public suspend operator fun invoke() {
        val field = this.viewModel.updateFieldValue(
            this.viewModel.mutableState.value.billingLastName,
            this.lastName,
        )
        // Reads mutableState again, so only billingLastName is swapped into the current state.
        this.viewModel.updateState(
            this.viewModel.mutableState.value.copy(billingLastName = field),
        )
    }
}
