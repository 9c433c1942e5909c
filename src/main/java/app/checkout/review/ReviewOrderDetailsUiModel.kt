/*
 * Holds the review screen's sections, cost info and continue button, and copyWithSections rebuilds
 * it with new sections while keeping the other two fields.
 */
package app.checkout.review

import app.checkout.items.CheckoutItem

data class ReviewOrderDetailsUiModel(
    val sections: List<CheckoutItem>,
    val costInfo: CostInfoUiModel,
    val continueButton: ContinueButtonUiModel
) {
    companion object {
        fun copyWithSections(uiModel: ReviewOrderDetailsUiModel, newSections: List<CheckoutItem>) =
            ReviewOrderDetailsUiModel(newSections, uiModel.costInfo, uiModel.continueButton)
    }
}
