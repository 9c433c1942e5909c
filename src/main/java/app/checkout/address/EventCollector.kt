package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.SelectStateDirections
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressFragment
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each value from the loading channel into navigation, a dialog or field updates on the
 * fragment.
 */
class EventCollector(private val fragment: ShippingAddressFragment) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Throws ClassCastException if anything other than an Event is emitted.
        val event = value as ShippingAddressViewModel.Event
        // The search screen is handled before the when and returns early, so it never reaches the
        // branches below.
        if (event is ShippingAddressViewModel.Event.OpenSearchAddressScreen) {
            fragment.findNavController()
                .o(SearchAddressDirections(event.source))
            return
        }
        when (event) {
            is ShippingAddressViewModel.Event.OpenSelectStateView -> {
                // Queued on the root layout before the state picker is opened.
                postAfterLayout(fragment.binding.rootLayout)
                fragment.findNavController()
                    .navigateSafely(SelectStateDirections(event.source))
            }

            is ShippingAddressViewModel.Event.ShowBottomErrorDialog -> {
                fragment.findNavController().o(
                    ErrorBottomSheetDirections(event.title, event.message, event.buttonText)
                )
            }

            is ShippingAddressViewModel.Event.ShowDefaultErrorDialog -> {
                // Builds the default error dialog from the event's title and message. Its retry
                // button runs the event's action.
                val builder = z9.b_2(fragment.requireContext())
                builder.a.d = event.title
                builder.a.f = event.message
                builder.e(event.retry, ActionClickListener(event.action))
                builder.d()
            }

            is ShippingAddressViewModel.Event.ShowFetchedAddress -> {
                fragment.binding.run {
                    line2Field.setTextWithoutListeners(event.shippingAddress.firstName)
                    zipField.setTextWithoutListeners(event.shippingAddress.lastName)
                    companyField.setTextWithoutListeners(event.email)
                    line1Field.setTextWithoutListeners(event.shippingAddress.addressLine1)
                    notesField.setTextWithoutListeners(event.shippingAddress.addressLine2)
                    stateField.setTextWithoutListeners(event.shippingAddress.city)
                    extraField.setTextWithoutListeners(event.shippingAddress.zipCode)
                    emailField.setTextWithoutListeners(event.shippingAddress.phoneNumber)
                    addressField.setTextWithoutListeners(event.billingAddress.firstName)
                    cityField.setTextWithoutListeners(event.billingAddress.lastName)
                    lastNameField.setTextWithoutListeners(event.billingAddress.addressLine1)
                    countryField.setTextWithoutListeners(event.billingAddress.addressLine2)
                    firstNameField.setTextWithoutListeners(event.billingAddress.city)
                    phoneField.setTextWithoutListeners(event.billingAddress.zipCode)
                    postcodeField.setTextWithoutListeners(event.billingAddress.phoneNumber)
                }
            }

            ShippingAddressViewModel.Event.ShippingAddressSaved -> {
                fragment.findNavController().q()
            }

            ShippingAddressViewModel.Event.ClosePage -> {
                // Closing only posts to the root layout here; this branch starts no navigation.
                postAfterLayout(fragment.binding.rootLayout)
            }
        }
    }
}
