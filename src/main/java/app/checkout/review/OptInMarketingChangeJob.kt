package app.checkout.review

import app.checkout.items.CheckoutItem.LegalInfo
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel

/**
 * Replaces [updatedLegalInfoItem] in the current sections by a copy whose marketing opt-in flag is
 * [isChecked].
 */
fun _optInMarketingChange(
    viewModel: ReviewOrderDetailsViewModel,
    updatedLegalInfoItem: LegalInfo,
    isChecked: Boolean,
) {
  // Does nothing when no uiModel is loaded. Sections are matched by equality, so every section
  // equal to the old item is replaced, and none are if nothing matches.
  viewModel.stateFlow.value.uiModel?.let { uiModel ->
    // Just flipping the isOptIn value, leaving the states the same as they are
    val newItem = with(updatedLegalInfoItem) {
      // Positional arguments must follow LegalInfo's parameter order. Only the last one, the
      // opt-in flag, differs from the old item.
      LegalInfo(
          id,
          buyNowAcknowledgement,
          lystTermsAndConditions,
          lystPrivacyPolicy,
          retailerTermsAndConditions,
          retailerPrivacyPolicy,
          retailerShippingPolicy,
          retailerReturnsPolicy,
          marketingOptInText,
          showOptInMarketing,
          isChecked
      )
    }

    // Replacing the old updatedItem by the newItem
    val updatedLegalItems = uiModel.sections.map { if (it == updatedLegalInfoItem) newItem else it }

    // Creating the new UI Model the same as the old one, but having "updatedItems" as sections
    val updatedUiModel = ReviewOrderDetailsUiModel.copyWithSections(uiModel, updatedLegalItems)

    // Pushing this new UI model to the State Flow, that will be handled
    // by the ReviewOrderDetailsFragment
    viewModel.stateFlow.value =
        viewModel.stateFlow.value.copy(uiModel = updatedUiModel)
  }
}
