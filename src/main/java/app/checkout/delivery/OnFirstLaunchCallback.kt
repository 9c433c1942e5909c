/*
 * Adapts the view model's onFirstLaunch call to a () -> Unit function value.
 */
package app.checkout.delivery

import com.dalterel.native_checkout.deliveryMethod.view.DeliveryMethodViewModel

class OnFirstLaunchCallback(private val model: DeliveryMethodViewModel) : () -> Unit {

    override fun invoke() {
        model.onFirstLaunch()
    }
}
