/*
 * A field-less outcome that a shipping address submit may return.
 */
package checkout.shipping

object Completed : PostShippingAddressUseCase.PostShippingAddressResult
