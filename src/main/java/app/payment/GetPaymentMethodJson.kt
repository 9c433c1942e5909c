/*
 * Gson data classes for the JSON body of the payment-method fetch. Each property takes its wire
 * key from the SerializedName annotation, imported under the alias b_2, so Kotlin names can differ
 * from keys, as orderState does with "local_state". The outer class holds payment details,
 * cardholder name, order state, purchase intent session id and billing data in nested types. The
 * repository reads this body on a successful response and passes it to the mapper.
 */
package app.payment

import com.google.gson.annotations.SerializedName as b_2

data class GetPaymentMethodJson(
  @b_2("payment_information")
  val paymentInformation: PaymentInformationJson,
  @b_2("card_holder_name")
  val cardHolderName: String,
  @b_2("local_state")
  val orderState: OrderState,
  @b_2("purchase_intent_session_id")
  val purchaseIntentSessionId: String,
  @b_2("billing_information")
  val billingInformation: BillingInformationJson,
) {

  /**
   * paymentType uses PaymentType, the same type addPayment sends.
   */
  data class PaymentInformationJson(
    @b_2("card_last_4")
    val cardLast4: String?,
    @b_2("card_provider")
    val cardProvider: String?,
    @b_2("payment_provider")
    val paymentProvider: String,
    @b_2("payment_type")
    val paymentType: PaymentType,
    @b_2("stripe_account_id")
    val stripeAccountId: String?,
  )

  /**
   * Gson matches each constant by its annotation, while value repeats the same string for code
   * that needs it outside Gson.
   */
  enum class OrderState(val value: String) {
    @b_2("delivery_option_selected")
    DeliveryMethodSelected("delivery_option_selected"),

    @b_2("payment_details_entered")
    PaymentDetailsEntered("payment_details_entered"),

    @b_2("3ds_challenged")
    AuthenticationChallenged("3ds_challenged"),

    @b_2("payment_errors")
    PaymentError("payment_errors"),
  }

  /**
   * All billing fields are nullable, so any of them may be absent.
   */
  data class BillingInformationJson(
    @b_2("address")
    val address: BillingInformationAddressJson?,
    @b_2("email")
    val email: String?,
    @b_2("first_name")
    val firstName: String?,
    @b_2("last_name")
    val lastName: String?,
    @b_2("phone_number")
    val phoneNumber: String?,
    @b_2("company")
    val company: String?,
  )

  /**
   * Every address part is nullable, including the nested address itself in BillingInformationJson.
   */
  data class BillingInformationAddressJson(
    @b_2("address_line_1")
    val addressLine1: String?,
    @b_2("address_line_2")
    val addressLine2: String?,
    @b_2("city")
    val city: String?,
    @b_2("region_code")
    val regionCode: String?,
    @b_2("zip_code")
    val zipCode: String?,
    @b_2("country_code")
    val countryCode: String?,
  )
}
