/*
 * Wraps the given view model's onContinueCtaClicked as a no-argument callback bound to that
 * instance.
 */
package app.checkout.delivery

import com.dalterel.native_checkout.deliveryMethod.view.DeliveryMethodViewModel

internal fun continueCtaClickedRef(delivery: DeliveryMethodViewModel): () -> Unit {
  val option1: () -> Unit = delivery::onContinueCtaClicked
  return option1
}
