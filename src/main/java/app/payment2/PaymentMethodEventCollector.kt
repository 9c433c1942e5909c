/*
 * Passes each view-model effect to a handler, suspending until cancelled.
 */
package app.payment2

import com.dalterel.native_checkout.paymentMethod.view.PaymentMethodFragment

suspend fun PaymentMethodFragment.collectEvents(): Nothing = viewModel.effects.collect(
    PaymentMethodEventHandler(this)
)
