/*
 * Handles a tap on the shipping address section by logging an analytics event and launching a
 * country lookup on the view model's scope and dispatcher. The lookup result decides whether a
 * shipping address screen or an error dialog is emitted.
 */
package app.checkout.review

import app.analytics.events.AnalyticsEvent
import app.util.AppHelpers
import checkout5.UserCountryUseCase
import com.dalterel.lystapp.R
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel.ViewEffect
import kotlinx.coroutines.launch

class ShippingAddressSectionClickedReference (private val viewModel: ReviewOrderDetailsViewModel) : () -> Unit {
    override fun invoke(){
        viewModel.analytics.eventSink.track(AnalyticsEvent.ClickedRemoveFromCart)
        AppHelpers.getViewModelScope(viewModel).launch(viewModel.dispatcher) {
            when (val userCountry = viewModel.getUserCountryUseCase.getUserCountry()) {
                is UserCountryUseCase.UserCountryResult.Success -> {
                    // Ordinal 0 opens the US screen and ordinal 1 the UK screen, both for the
                    // current checkout order, and any other ordinal emits nothing.
                    when (userCountry.isoCountry.ordinal) {
                        0 -> viewModel.effectChannel.emit(ViewEffect.ShowShippingAddressUSAScreen(viewModel.checkoutOrderId))
                        1 -> viewModel.effectChannel.emit(ViewEffect.ShowShippingAddressUKScreen(viewModel.checkoutOrderId))
                        else -> {}
                    }
                }
                // Both outcomes show the no-internet dialog, and its negative action is a fresh
                // instance of this handler, so choosing it repeats the tracking and the lookup.
                UserCountryUseCase.UserCountryResult.NoCountry, UserCountryUseCase.UserCountryResult.Failure ->
                    viewModel.effectChannel.emit(ViewEffect.ShowDefaultDialog(
                        title = viewModel.strings.getString(R.string.dialog_no_internet_title),
                        message = viewModel.strings.getString(R.string.dialog_no_internet_body),
                        positiveText = viewModel.strings.getString(R.string.dialog_no_internet_retry),
                        negativeAction = ShippingAddressSectionClickedReference(viewModel)
                    ))
            }
        }
    }
}
