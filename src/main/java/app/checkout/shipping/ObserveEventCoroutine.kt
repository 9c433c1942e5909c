/*
 * Collects the shipping address view model's event flow for a fragment and turns each event into a
 * UI action: navigating up, showing a Material alert dialog, opening an error bottom sheet,
 * filling the form's text fields from a fetched address, or opening the address search screen.
 * observeEvent is a suspend function that stays inside collect for as long as the flow emits, so
 * it has to be launched from a coroutine. Because it uses requireContext and the fragment's
 * binding, events are expected only while the fragment is attached and has its view. Events that
 * match none of the branches are ignored.
 */
package app.checkout.shipping

import androidx.navigation.fragment.findNavController
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressFragment
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import navigation.ErrorBottomSheetDirections
import navigation.SearchAddressDirections
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object ObserveEventCoroutine {
    suspend fun observeEvent(
        fragment: ShippingAddressFragment,
    ) {
        // Events are handled one at a time inside the collector, and the next one is taken only
        // after the current branch returns.
        fragment.viewModel.eventFlow.collect { event ->

            if (event == ShippingAddressViewModel.UiEvent.DismissEvent) {
                fragment.findNavController().navigateUp()
            } else if (event is ShippingAddressViewModel.UiEvent.ShowDefaultErrorDialog) {
                val context = fragment.requireContext()
                val builder = MaterialAlertDialogBuilder(context)
                builder.setTitle(event.title)
                builder.setMessage(event.message)
                // The positive button shows the event's retry text and uses the event's action,
                // wrapped in ActionClickListener, as its click listener.
                builder.setPositiveButton(event.retry, ActionClickListener(event.action))
                builder.show()
            } else if (event is ShippingAddressViewModel.UiEvent.ShowBottomErrorDialog) {
                // The error text travels to the bottom sheet destination as navigation arguments
                // instead of being shown in this fragment.
                val directions = ErrorBottomSheetDirections(
                    event.title,
                    event.message,
                    event.buttonText,
                )
                fragment.findNavController().navigate(directions)
            } else if (event is ShippingAddressViewModel.UiEvent.ShowFetchedAddress) {
                // Shipping fields take name, address and phone from shippingAddress, the email
                // comes from the event itself, and the billing fields from billingAddress, which
                // has no email field here.
                val binding = fragment.binding
                binding.shippingAddressFirstNameEditText.text = event.shippingAddress.firstName
                binding.shippingAddressLastNameEditText.text = event.shippingAddress.lastName
                binding.shippingAddressEmailEditText.text = event.email
                binding.shippingAddressFirstLineEditText.text = event.shippingAddress.addressLine1
                binding.shippingAddressSecondLineEditText.text = event.shippingAddress.addressLine2
                binding.shippingAddressCityEditText.text = event.shippingAddress.city
                binding.shippingAddressCountyEditText.text = event.shippingAddress.region
                binding.shippingAddressPostCodeEditText.text = event.shippingAddress.postCode
                binding.shippingAddressPhoneNumberEditText.text = event.shippingAddress.phoneNumber
                binding.billingAddressFirstNameEditText.text = event.billingAddress.firstName
                binding.billingAddressLastNameEditText.text = event.billingAddress.lastName
                binding.billingAddressFirstLineEditText.text = event.billingAddress.addressLine1
                binding.billingAddressSecondLineEditText.text = event.billingAddress.addressLine2
                binding.billingAddressCityEditText.text = event.billingAddress.city
                binding.billingAddressCountyEditText.text = event.billingAddress.region
                binding.billingAddressPostCodeEditText.text = event.billingAddress.postCode
                binding.billingAddressPhoneNumberEditText.text = event.billingAddress.phoneNumber
            } else if (event is ShippingAddressViewModel.UiEvent.OpenSearchAddressScreen) {
                // The source goes to the search screen as an argument;
                // searchAddressResultCoroutine takes the same source type when the result comes
                // back.
                fragment.findNavController().navigate(
                    SearchAddressDirections(event.source),
                )
            }
        }
    }
}
