/*
 * Bundles the mapped fetch result: status, purchase metadata, analytics and an optional billing
 * address.
 */
package app.payment

import app.shipping.AddressResponse

data class GetPaymentResponse(
  val paymentMethodStatus: PaymentDetails,
  val purchaseMetadata: PurchaseMetadataResponse,
  val analytics: PaymentMethodAnalyticsResponse,
  val billingAddressInfo: AddressResponse?,
)
