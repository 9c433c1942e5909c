/*
 * Turns collected view-model events into fragment actions. Each value is cast to
 * ShippingAddressViewModel.Event and then leads to one of three kinds of action: navigation
 * through the fragment's NavController, an alert dialog, or filling the form's text fields.
 * Because every branch uses the fragment, its binding or its context, collection has to run while
 * the fragment's view exists and it is hosted in a navigation graph.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.SelectStateDirections
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressFragment
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlinx.coroutines.flow.FlowCollector
import androidx.navigation.fragment.findNavController
import app.checkout.shipping.ActionClickListener
import app.dialog.postAfterLayout
import app.util.navigateSafely
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import navigation.ErrorBottomSheetDirections
import navigation.SearchAddressDirections

/**
 * Created per collection by ObserveEventCoroutine, and holds only the fragment it acts on.
 */
class EventCollector(private val fragment: ShippingAddressFragment) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // If a value is not an Event, this cast throws ClassCastException, and that exception
        // propagates out of the collect call.
        val event = value as ShippingAddressViewModel.Event
        // The search screen is opened with the event's source as its argument. Returning here
        // means the when below is not reached for this event.
        if (event is ShippingAddressViewModel.Event.OpenSearchAddressScreen) {
            fragment.findNavController()
                .navigate(SearchAddressDirections(event.source))
            return
        }
        when (event) {
            is ShippingAddressViewModel.Event.OpenSelectStateView -> {
                fragment.binding.root.postAfterLayout()
                fragment.findNavController()
                    .navigateSafely(SelectStateDirections(event.source))
            }

            is ShippingAddressViewModel.Event.ShowBottomErrorDialog -> {
                // The error bottom sheet is a navigation destination built from the event's title,
                // message and button text.
                fragment.findNavController().navigate(
                    ErrorBottomSheetDirections(event.title, event.message, event.buttonText)
                )
            }

            is ShippingAddressViewModel.Event.ShowDefaultErrorDialog -> {
                // Builds the default error dialog. Its positive button is labelled with
                // event.retry, and a tap is handled by an ActionClickListener that wraps
                // event.action.
                val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                builder.setTitle(event.title)
                builder.setMessage(event.message)
                builder.setPositiveButton(event.retry, ActionClickListener(event.action))
                builder.show()
            }

            is ShippingAddressViewModel.Event.ShowFetchedAddress -> {
                // Fills fifteen inputs, eight for shipping and then seven for billing. Name,
                // address lines, city, zip and phone come from each group's own address. The
                // single email field comes from event.email, so the billing group has no email
                // input here.
                fragment.binding.run {
                    shippingAddressFirstNameEditText.setTextWithoutListeners(event.shippingAddress.firstName)
                    shippingAddressLastNameEditText.setTextWithoutListeners(event.shippingAddress.lastName)
                    shippingAddressEmailEditText.setTextWithoutListeners(event.email)
                    shippingAddressFirstLineEditText.setTextWithoutListeners(event.shippingAddress.addressLine1)
                    shippingAddressSecondLineEditText.setTextWithoutListeners(event.shippingAddress.addressLine2)
                    shippingAddressCityEditText.setTextWithoutListeners(event.shippingAddress.city)
                    shippingAddressZipCodeEditText.setTextWithoutListeners(event.shippingAddress.zipCode)
                    shippingAddressPhoneNumberEditText.setTextWithoutListeners(event.shippingAddress.phoneNumber)
                    billingAddressFirstNameEditText.setTextWithoutListeners(event.billingAddress.firstName)
                    billingAddressLastNameEditText.setTextWithoutListeners(event.billingAddress.lastName)
                    billingAddressFirstLineEditText.setTextWithoutListeners(event.billingAddress.addressLine1)
                    billingAddressSecondLineEditText.setTextWithoutListeners(event.billingAddress.addressLine2)
                    billingAddressCityEditText.setTextWithoutListeners(event.billingAddress.city)
                    billingAddressZipCodeEditText.setTextWithoutListeners(event.billingAddress.zipCode)
                    billingAddressPhoneNumberEditText.setTextWithoutListeners(event.billingAddress.phoneNumber)
                }
            }

            // After a save, the form is left through navigateUp.
            ShippingAddressViewModel.Event.ShippingAddressSaved -> {
                fragment.findNavController().navigateUp()
            }

            is ShippingAddressViewModel.Event.OpenSearchAddressScreen -> {}
            // For ClosePage this collector only calls postAfterLayout on the root view and does no
            // navigation.
            ShippingAddressViewModel.Event.ClosePage -> {
                fragment.binding.root.postAfterLayout()
            }
        }
    }
}
