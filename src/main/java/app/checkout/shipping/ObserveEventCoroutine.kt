package app.checkout.shipping

import androidx.navigation.fragment.findNavController
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressFragment
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import navigation.ErrorBottomSheetDirections
import navigation.SearchAddressDirections
import z9.b_2

object ObserveEventCoroutine {
    /**
     * Suspends while the event flow is collected; it uses binding, context and navigation, so the
     * fragment must stay attached meanwhile.
     */
    suspend fun observeEvent(
        fragment: ShippingAddressFragment,
    ) {
        // Events are handled one at a time, so a slow branch delays the next event.
        fragment.viewModel.eventFlow.collect { event ->

            if (event == ShippingAddressViewModel.UiEvent.DismissEvent) {
                // DismissEvent is matched by equality; the other events are matched by type
                // because they carry data.
                fragment.findNavController().navigateUp()
            } else if (event is ShippingAddressViewModel.UiEvent.ShowDefaultErrorDialog) {
                // requireContext throws if the fragment is detached when this event arrives.
                val context = fragment.requireContext()
                val builder = b_2(context)
                val params = builder.a
                params.d = event.title
                params.f = event.message
                builder.e(event.retry, ActionClickListener(event.action))
                builder.d()
            } else if (event is ShippingAddressViewModel.UiEvent.ShowBottomErrorDialog) {
                // Title, message and button text are passed to the bottom sheet in this order.
                val directions = ErrorBottomSheetDirections(
                    event.title,
                    event.message,
                    event.buttonText,
                )
                fragment.findNavController().navigate(directions)
            } else if (event is ShippingAddressViewModel.UiEvent.ShowFetchedAddress) {
                // Both shipping and billing fields are filled from one event; the email goes only
                // to the shipping form.
                val binding = fragment.binding
                binding.shippingFirstName.setText(event.shippingAddress.firstName)
                binding.shippingLastName.setText(event.shippingAddress.lastName)
                binding.shippingEmail.setText(event.email)
                binding.shippingAddressLine1.setText(event.shippingAddress.addressLine1)
                binding.shippingAddressLine2.setText(event.shippingAddress.addressLine2)
                binding.shippingCity.setText(event.shippingAddress.city)
                binding.shippingCounty.setText(event.shippingAddress.county)
                binding.shippingPostcode.setText(event.shippingAddress.postcode)
                binding.shippingPhoneNumber.setText(event.shippingAddress.phoneNumber)
                binding.billingFirstName.setText(event.billingAddress.firstName)
                binding.billingLastName.setText(event.billingAddress.lastName)
                binding.billingAddressLine1.setText(event.billingAddress.addressLine1)
                binding.billingAddressLine2.setText(event.billingAddress.addressLine2)
                binding.billingCity.setText(event.billingAddress.city)
                binding.billingCounty.setText(event.billingAddress.county)
                binding.billingPostcode.setText(event.billingAddress.postcode)
                binding.billingPhoneNumber.setText(event.billingAddress.phoneNumber)
            } else if (event is ShippingAddressViewModel.UiEvent.OpenSearchAddressScreen) {
                // The event's search source becomes the navigation argument for the search screen.
                fragment.findNavController().navigate(
                    SearchAddressDirections(event.source),
                )
            }
        }
    }
}
