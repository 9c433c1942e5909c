/*
 * Turns one-off events from the delivery method view model into fragment actions: going back,
 * showing an alert dialog or opening an error bottom sheet. observe suspends while it collects the
 * view model's eventFlow and hands each event to DeliveryMethodEventCollector. It keeps reacting
 * for as long as the calling coroutine runs.
 */
package app.checkout.delivery

import com.dalterel.native_checkout.deliveryMethod.view.DeliveryMethodFragment
import com.dalterel.native_checkout.deliveryMethod.view.DeliveryMethodViewModelEvent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.FlowCollector
import navigation.ErrorBottomSheetDirections as ErrorBottomSheetAction
import app.util.AppHelpers

internal object DeliveryMethodEventObserver {
    suspend fun observe(fragment: DeliveryMethodFragment) {
        val flow = fragment.viewModel.eventFlow
        val collector = DeliveryMethodEventCollector(fragment)
        flow.collect(collector)
    }

    class DeliveryMethodEventCollector(private val fragment: DeliveryMethodFragment) : FlowCollector<DeliveryMethodViewModelEvent> {
        override suspend fun emit(value: DeliveryMethodViewModelEvent) {
            val event = value
            // Each branch returns after acting. Events of any other type fall through and are
            // ignored.
            if (event == DeliveryMethodViewModelEvent.NavigateNext) {
                AppHelpers.findNavController(fragment).navigateUp()
                return
            }
            if (event is DeliveryMethodViewModelEvent.ShowDefaultErrorDialog) {
                val title = event.title
                val message = event.message
                val primaryButtonText = event.retry
                val retryAction = event.action
                // requireContext throws if the fragment is no longer attached when the event
                // arrives.
                val builder = MaterialAlertDialogBuilder(this.fragment.requireContext())
                builder.setTitle(title)
                builder.setMessage(message)
                builder.setPositiveButton(primaryButtonText, DialogActionListener(retryAction, 0))
                builder.show()
                return
            }
            if (event is DeliveryMethodViewModelEvent.ShowBottomErrorDialog) {
                val title2 = event.title
                val message2 = event.message
                val primaryButtonText2 = event.buttonText
                val findNavController = AppHelpers.findNavController(this.fragment)
                // The directions pass the title, message and button text as arguments to the
                // bottom sheet destination.
                val targetId = ErrorBottomSheetAction(title2, message2, primaryButtonText2)
                findNavController.navigate(targetId)
                return
            }
        }
    }
}
