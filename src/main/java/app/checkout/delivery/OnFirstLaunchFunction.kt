/*
 * Lets onFirstLaunch on the given view model be passed as a () -> Unit.
 */
package app.checkout.delivery

import com.dalterel.native_checkout.deliveryMethod.view.DeliveryMethodViewModel

class OnFirstLaunchFunction(private val model: DeliveryMethodViewModel) : () -> Unit {

    override fun invoke() {
        model.onFirstLaunch()
    }
}
