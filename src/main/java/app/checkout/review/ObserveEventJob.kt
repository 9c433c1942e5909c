/*
 * Turns each view effect from the review-order view model into a one-off UI action on the
 * fragment. These actions are going back, showing dialogs, navigating to the address, payment,
 * delivery, outcome, secure-challenge and error-sheet destinations, or launching the Google Pay
 * activity. observeEvent collects the effects flow with an EventCollector bound to the fragment,
 * so effects are handled one at a time in emission order on the collecting coroutine. Branches
 * that call requireActivity throw IllegalStateException if the fragment is no longer attached to
 * an activity.
 */
package app.checkout.review

import android.content.Intent
import android.os.Bundle
import app.util.findNavController
import app.util.navigateSafely
import com.dalterel.feature_google_pay.view.GooglePayActivity
import com.dalterel.lystapp.R
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsFragment
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel
import app.navigation2.PaymentContracts
import kotlinx.coroutines.flow.FlowCollector
import navigation.ErrorBottomSheetDirections

/**
 * Suspends for as long as the effects flow keeps emitting, so cancelling the calling coroutine is
 * what stops effect handling.
 */
suspend fun ReviewOrderDetailsFragment.observeEvent() {
  viewModel.effects.collect(EventCollector(this))
}

internal class EventCollector(private val fragment: ReviewOrderDetailsFragment) :
    FlowCollector<ReviewOrderDetailsViewModel.ViewEffect> {
  /**
   * Both dialog effects go to fragment.showDialog. For an open-link error only the title, message
   * and positive button text are passed, with null for both actions and an empty negative label.
   */
  override suspend fun emit(value: ReviewOrderDetailsViewModel.ViewEffect) {
    when (value) {
      // An Empty effect leaves the screen by handing off to the host activity's back handling.
      ReviewOrderDetailsViewModel.ViewEffect.Empty -> fragment.requireActivity().onBackPressed()
      is ReviewOrderDetailsViewModel.ViewEffect.ShowDefaultDialog ->
          fragment.showDialog(
              value.title,
              value.message,
              value.positiveText,
              value.positiveAction,
              value.negativeText,
              value.negativeAction,
          )
      is ReviewOrderDetailsViewModel.ViewEffect.ShowShippingAddressUSAScreen ->
          findNavController(fragment)
              .navigateSafely(
                  ToUsShippingAddressFragmentArgs(value.checkoutOrderId),
              )
      is ReviewOrderDetailsViewModel.ViewEffect.ShowShippingAddressUKScreen ->
          findNavController(fragment)
              .navigateSafely(
                  ToUkShippingAddressFragmentArgs(value.checkoutOrderId),
              )
      is ReviewOrderDetailsViewModel.ViewEffect.ShowPaymentInfoScreen ->
          findNavController(fragment)
              .navigateSafely(
                  ToPaymentMethodFragmentArgs(value.checkoutOrderId),
              )
      is ReviewOrderDetailsViewModel.ViewEffect.ShowDeliveryMethodScreen ->
          findNavController(fragment)
              .navigateSafely(
                  ToDeliveryMethodFragmentArgs(value.checkoutOrderId),
              )
      is ReviewOrderDetailsViewModel.ViewEffect.ShowOpenLinkError ->
          fragment.showDialog(
              value.title,
              value.message,
              value.positiveButton,
              null,
              "",
              null,
          )
      is ReviewOrderDetailsViewModel.ViewEffect.ShowAuthenticationScreen -> {
        // Both values are required, and a null in either throws IllegalArgumentException before
        // any navigation, so the challenge screen is never opened with only one of them.
        val url3DSecureChallenge = value.url3DSecureChallenge
        val checkoutOrderId = value.checkoutOrderId
        val arguments = HashMap<String, Any>()
        if (url3DSecureChallenge == null) {
          throw IllegalArgumentException(
              "Argument \"url3DSecureChallenge\" is marked as non-null but was passed a null value.")
        }
        arguments["url3DSecureChallenge"] = url3DSecureChallenge
        if (checkoutOrderId == null) {
          throw IllegalArgumentException(
              "Argument \"checkoutOrderId\" is marked as non-null but was passed a null value.")
        }
        arguments["checkoutOrderId"] = checkoutOrderId
        val navController = findNavController(fragment)
        val bundle = Bundle()
        // Both keys were put into the map just above, so each check passes and both strings are
        // copied into the bundle under the same key names.
        if (arguments.containsKey("url3DSecureChallenge")) {
          bundle.putString("url3DSecureChallenge", arguments["url3DSecureChallenge"] as String)
        }
        if (arguments.containsKey("checkoutOrderId")) {
          bundle.putString("checkoutOrderId", arguments["checkoutOrderId"] as String)
        }
        // Unlike most other navigation branches, this one calls navigate directly with the action
        // id and an empty options argument instead of going through navigateSafely.
        navController.navigate(R.id.toSecureChallengeWebViewFragment, bundle, null)
      }
      is ReviewOrderDetailsViewModel.ViewEffect.ShowOutcomeScreen ->
          findNavController(fragment)
              .navigateSafely(
                  ToOrderOutcomeFragmentArgs(value.checkoutOrderId),
              )
      is ReviewOrderDetailsViewModel.ViewEffect.ShowGooglePayScreen -> {
        // Fails when the navigator has not been injected yet
        fragment.navigator
        val activity = fragment.requireActivity()
        val launcher = fragment.paymentLauncher
        // Currency, total price and retailer id travel to GooglePayActivity as a single
        // PaymentContracts.Args extra under KEY_ARGS. The intent is started through the fragment's
        // paymentLauncher rather than startActivity.
        val args =
            PaymentContracts.Args(
                value.currency,
                value.totalPrice,
                value.retailerId,
            )
        val intent = Intent(activity, GooglePayActivity::class.java)
        intent.putExtra("KEY_ARGS", args)
        launcher.launch(intent)
      }
      is ReviewOrderDetailsViewModel.ViewEffect.ShowBottomErrorDialog -> {
        // The bottom error sheet is opened with plain navigate, using directions built from the
        // effect's title, message and button text.
        findNavController(fragment)
            .navigate(
                ErrorBottomSheetDirections(
                    value.title,
                    value.message,
                    value.buttonText)
            )
      }
    }
  }
}
