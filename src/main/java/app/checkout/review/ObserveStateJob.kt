/*
 * Renders each review-order state onto the fragment's views. The loading value picks which loading
 * indicator or content block is shown, and the UI model fills the sections list, the cost rows and
 * the continue buttons. observeState collects the view model's state flow with a StateCollector
 * bound to the fragment. A state without a UI model is ignored entirely, so the screen keeps
 * whatever it showed last.
 */
package app.checkout.review

import android.view.View
import androidx.core.view.isVisible
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsFragment
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel
import kotlinx.coroutines.flow.FlowCollector
import states.ViewOption
import notifications3.fadeIn
import app.checkout.review.ContinueButtonUiModel.ContinueButtonType

suspend fun ReviewOrderDetailsFragment.observeState() {
  viewModel.state.collect(StateCollector(this))
}

internal class StateCollector(private val fragment: ReviewOrderDetailsFragment) :
    FlowCollector<ReviewOrderDetailsViewModel.State> {
  override suspend fun emit(value: ReviewOrderDetailsViewModel.State) {
    value.uiModel?.let { uiModel ->
      when (value.loading) {
        // Default loading resets the inline loader to alpha 0, makes it visible, fades it in and
        // hides the fullscreen one. The sections and cost views are left as they were.
        ViewOption.DefaultLoading -> {
          val binding = fragment.binding
          binding.reviewOrderDefaultLoading.apply {
            alpha = 0f
            visibility = View.VISIBLE
            fadeIn()
          }
          binding.reviewOrderFullscreenLoadingView.isVisible = false
        }
        // Fullscreen loading is the mirror case: the inline loader is hidden and the fullscreen
        // view fades in from alpha 0.
        ViewOption.FullscreenLoading -> {
          val binding = fragment.binding
          binding.reviewOrderDefaultLoading.isVisible = false
          binding.reviewOrderFullscreenLoadingView.apply {
            alpha = 0f
            visibility = View.VISIBLE
            fadeIn()
          }
        }
        ViewOption.Content -> {
          // add a clean state to the fragment when we have the state
          val binding = fragment.binding
          binding.reviewOrderDefaultLoading.isVisible = false
          binding.reviewOrderFullscreenLoadingView.isVisible = false
          binding.sectionsRecyclerView.isVisible = true
          binding.sectionsRecyclerView.fadeIn()
          binding.reviewOrderCostSection.root.isVisible = true
          binding.reviewOrderCostSection.root.fadeIn()
          // The button type decides which of the two calls to action is shown: StandardType shows
          // the regular continue button, AlternateType the Google Pay one, and the other is always
          // hidden.
          when (uiModel.continueButton.type) {
            ContinueButtonType.StandardType -> {
              binding.reviewOrderContinueCta.isVisible = true
              binding.reviewOrderContinueCta.fadeIn()
              binding.reviewOrderBuyWithGooglePayCta.isVisible = false
            }
            ContinueButtonType.AlternateType -> {
              binding.reviewOrderContinueCta.isVisible = false
              binding.reviewOrderBuyWithGooglePayCta.isVisible = true
              binding.reviewOrderBuyWithGooglePayCta.fadeIn()
            }
          }
        }
      }
      // Everything from here runs for every state that has a UI model, whatever its loading
      // option, so the list and cost text update even while a loader is showing.
      fragment.backCallback.isEnabled = value.isCustomBackPressedEnabled
      with(fragment.binding) { fragment.adapter.submitList(uiModel.sections) }
      // Subtotal, shipping, duty-and-tax and total text go to imageView, contentView, priceText
      // and actionView in that order. The estimated-shipping label shows only when shipping is
      // marked estimated.
      fragment.binding.reviewOrderCostSection.apply {
        imageView.text = uiModel.costInfo.subtotal.text
        contentView.text = uiModel.costInfo.shipping.text

        reviewOrderCostSectionEstimatedShippingLabel.isVisible =
            uiModel.costInfo.shipping.isEstimated
        priceText.text = uiModel.costInfo.dutyAndTax.text
        actionView.text = uiModel.costInfo.total.text
      }
      val binding = fragment.binding
      // Both calls to action share one enabled flag, so the hidden button always matches the
      // visible one.
      binding.reviewOrderContinueCta.isEnabled = uiModel.continueButton.isEnabled
      binding.reviewOrderBuyWithGooglePayCta.isEnabled = uiModel.continueButton.isEnabled
    }
  }
}
