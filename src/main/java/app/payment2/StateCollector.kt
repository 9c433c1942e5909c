/*
 * Renders each emitted PaymentMethodViewModel.ViewState into the fragment's binding. Every
 * emission first applies the shared fields: the save button's enabled state, the loading
 * indicators, the toolbar title and the options list. The payment status then decides which of the
 * form, recycler, details container and save button are shown. Any view a branch does not touch
 * keeps whatever an earlier emission set, so the final layout can depend on the previous status.
 */
package app.payment2

import android.view.View
import app.payment2.PaymentDetailsState.CardProvided
import app.payment2.PaymentDetailsState.HideSaveButton
import app.payment2.PaymentDetailsState.ShowCardDetails
import app.payment2.PaymentDetailsState.ShowPaymentList
import app.payment2.PaymentDetailsState.ShowPaymentMethods
import coil.load
import com.dalterel.native_checkout.paymentMethod.view.PaymentMethodFragment
import com.dalterel.native_checkout.paymentMethod.view.PaymentMethodViewModel
import kotlinx.coroutines.flow.FlowCollector
import states.ViewOption

internal class StateCollector(
    private val fragment: PaymentMethodFragment
) : FlowCollector<PaymentMethodViewModel.ViewState> {

    override suspend fun emit(value: PaymentMethodViewModel.ViewState) {
        val viewBinding = fragment.binding
        viewBinding.paymentMethodSaveCta.isEnabled = value.saveCtaEnabled
        // The two loading views are checked by type separately, so at most one is visible, and a
        // loading value of any other kind hides both.
        viewBinding.paymentMethodDefaultLoading.visibility =
            if (value.loading is ViewOption.DefaultLoading) View.VISIBLE else View.GONE
        viewBinding.paymentMethodFullscreenLoadingView.visibility =
            if (value.loading is ViewOption.FullscreenLoading) View.VISIBLE else View.GONE
        viewBinding.paymentMethodToolbar.title = value.title

        val paymentMethodAdapter = fragment.paymentMethodsAdapter
        // The whole options list is resubmitted on every emission, even when only another field
        // changed.
        paymentMethodAdapter.submitList(value.paymentOptions)

        when (val paymentDetailsState = value.paymentMethodStatus) {
            is CardProvided -> {
                viewBinding.paymentMethodFormContainer.visibility = View.GONE
                viewBinding.paymentMethodsRecycler.visibility = View.GONE
                viewBinding.paymentMethodDetailsContainer.visibility = View.VISIBLE
                viewBinding.paymentMethodSaveCta.visibility = View.VISIBLE

                viewBinding.subtitleText.text = paymentDetailsState.last4
                viewBinding.titleText.text = paymentDetailsState.holderName

                val imageView = viewBinding.paymentMethodDetailsContainerCardBrand
                imageView.load(paymentDetailsState.iconResId)
                // 8 is the underline text flag
                viewBinding.priceText.setPaintFlags(viewBinding.priceText.paintFlags or 8)
            }

            // bindUiState runs after the visibilities here, so any visibility it sets on these
            // views takes precedence. The form container is left as bindUiState or an earlier
            // emission set it.
            ShowPaymentMethods -> {
                viewBinding.paymentMethodDetailsContainer.visibility = View.GONE
                viewBinding.paymentMethodsRecycler.visibility = View.VISIBLE
                viewBinding.paymentMethodSaveCta.visibility = View.VISIBLE
                fragment.bindUiState(viewBinding, value)
            }

            ShowPaymentList -> {
                viewBinding.paymentMethodFormContainer.visibility = View.GONE
                viewBinding.paymentMethodsRecycler.visibility = View.VISIBLE
                viewBinding.paymentMethodDetailsContainer.visibility = View.GONE
                viewBinding.paymentMethodSaveCta.visibility = View.VISIBLE
            }

            // Same layout as ShowPaymentList, except that the save button is gone.
            HideSaveButton -> {
                viewBinding.paymentMethodFormContainer.visibility = View.GONE
                viewBinding.paymentMethodsRecycler.visibility = View.VISIBLE
                viewBinding.paymentMethodDetailsContainer.visibility = View.GONE
                viewBinding.paymentMethodSaveCta.visibility = View.GONE
            }

            ShowCardDetails -> {
                // Called before the visibility changes below, so these three settings win over
                // anything bindUiState set on those views.
                fragment.bindUiState(viewBinding, value)
                viewBinding.paymentMethodDetailsContainer.visibility = View.GONE
                viewBinding.paymentMethodsRecycler.visibility = View.GONE
                viewBinding.paymentMethodSaveCta.visibility = View.VISIBLE
            }
        }
    }
}
