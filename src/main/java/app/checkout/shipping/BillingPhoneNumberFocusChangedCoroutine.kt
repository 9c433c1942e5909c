/*
 * Suspend action that passes the current billing phone number field and the focus flag to
 * markFieldRequired, then stores the returned field through updateState.
 */
package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel

class BillingPhoneNumberFocusChangedCoroutine(
    private val viewModel: ShippingAddressViewModel,
    private val focused: Boolean,
) {
    public suspend operator fun invoke() {
        val field = this.viewModel.markFieldRequired(
            this.viewModel.mutableState.value.billingPhoneNumber,
            this.focused,
        )
        // Reads mutableState again, so only billingPhoneNumber is swapped into the current state.
        this.viewModel.updateState(
            this.viewModel.mutableState.value.copy(billingPhoneNumber = field),
        )
    }
}
