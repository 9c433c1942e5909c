/*
 * Suspends while collecting the fragment's view model state, rendering every emitted value through
 * one StateCollector.
 */
package app.payment2

import com.dalterel.native_checkout.paymentMethod.view.PaymentMethodFragment

class ObserveStateLambda(
    private val fragment: PaymentMethodFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.state.collect(StateCollector(fragment))
    }
}
