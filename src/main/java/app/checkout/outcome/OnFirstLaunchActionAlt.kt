/*
 * A function object that calls the view model's onFirstLaunch each time it is invoked.
 */
package app.checkout.outcome

import com.dalterel.native_checkout.orderOutcome.view.OrderOutcomeViewModel

class OnFirstLaunchActionAlt(private val viewModel: OrderOutcomeViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.onFirstLaunch()
    }
}
