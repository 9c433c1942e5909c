/*
 * Returns a bound reference, so calling the result runs onContinueCtaClicked on the given view
 * model.
 */
package app.checkout.delivery

import com.dalterel.native_checkout.deliveryMethod.view.DeliveryMethodViewModel

internal fun continueCtaClickedAlt(delivery: DeliveryMethodViewModel): () -> Unit {
  val option2: () -> Unit = delivery::onContinueCtaClicked
  return option2
}
