/*
 * Draws each view state of the order outcome screen into the fragment's view binding. observeState
 * collects the state flow with StateCollector. For each state, StateCollector first sets the
 * loading indicator and then picks the sections to show from the outcome type. Failed binds only
 * the header and help sections and hides the rest. Fulfilled and Pending go through the same
 * binding calls for every section. A null model hides the sections container.
 */
package app.checkout.outcome

import android.view.View
import com.dalterel.native_checkout.orderOutcome.view.OrderOutcomeFragment
import com.dalterel.native_checkout.orderOutcome.view.OrderOutcomeViewModel
import kotlinx.coroutines.flow.FlowCollector
import states.ViewOption

internal suspend fun OrderOutcomeFragment.observeState() {
    // Suspends until the state flow completes or the caller is cancelled, drawing each state as it
    // arrives.
    viewModel.state.collect(StateCollector(this))
}

@Suppress("ClassName")
private class StateCollector(
    private val fragment: OrderOutcomeFragment,
) : FlowCollector<OrderOutcomeViewModel.ViewState> {
    override suspend fun emit(value: OrderOutcomeViewModel.ViewState) {
        with(fragment.binding) {
            // Visible only for FullscreenLoading; any other loading value hides the indicator.
            orderOutcomeDefaultLoadingIndicator.visibility =
                if (value.loading is ViewOption.FullscreenLoading) View.VISIBLE else View.GONE
            // Example: a Failed model with a non-fullscreen loading value hides the indicator,
            // then shows the container, title, header and help, and hides the product and cost
            // views.
            when (val uiModel = value.uiModel) {
                is OrderOutcomeState.Failed -> {
                    orderOutcomeSectionsContainer.visibility = View.VISIBLE
                    toolbar.title = uiModel.aboutOrder.screenTitle
                    fragment.bindHeader(uiModel.aboutOrder)
                    fragment.bindHelpSection(uiModel.helpInfo)
                    // Failed carries only aboutOrder and helpInfo, so the divider, product card,
                    // three item views and cost section are hidden instead of bound.
                    orderOutcomeDividerAfterProductCard.visibility = View.GONE
                    productCard.root.visibility = View.GONE
                    thirdItem.root.visibility = View.GONE
                    firstItem.root.visibility = View.GONE
                    secondItem.root.visibility = View.GONE
                    costSection.root.visibility = View.GONE
                }
                is OrderOutcomeState.Fulfilled -> {
                    orderOutcomeSectionsContainer.visibility = View.VISIBLE
                    toolbar.title = uiModel.aboutOrder.screenTitle
                    orderOutcomeDividerAfterProductCard.visibility = View.VISIBLE
                    fragment.bindHeader(uiModel.aboutOrder)
                    fragment.bindHelpSection(uiModel.helpInfo)
                    fragment.bindProductCard(uiModel.productSummary)
                    fragment.bindShippingAddress(uiModel.shippingAddress)
                    fragment.bindBillingAddress(uiModel.billingAddress)
                    fragment.bindPaymentInfo(uiModel.paymentInfo)
                    fragment.bindCosts(uiModel.costInfo)
                }
                is OrderOutcomeState.Pending -> {
                    // Pending is drawn with exactly the steps used for Fulfilled, so any
                    // difference on screen comes from the field values alone.
                    orderOutcomeSectionsContainer.visibility = View.VISIBLE
                    toolbar.title = uiModel.aboutOrder.screenTitle
                    orderOutcomeDividerAfterProductCard.visibility = View.VISIBLE
                    fragment.bindHeader(uiModel.aboutOrder)
                    fragment.bindHelpSection(uiModel.helpInfo)
                    fragment.bindProductCard(uiModel.productSummary)
                    fragment.bindShippingAddress(uiModel.shippingAddress)
                    fragment.bindBillingAddress(uiModel.billingAddress)
                    fragment.bindPaymentInfo(uiModel.paymentInfo)
                    fragment.bindCosts(uiModel.costInfo)
                }
                // With no model, only the container is hidden; the toolbar title and views bound
                // earlier keep their values.
                null -> orderOutcomeSectionsContainer.visibility = View.GONE
            }
        }
    }
}
