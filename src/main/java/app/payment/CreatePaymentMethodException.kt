/*
 * Exception whose message describes a failed Stripe payment-method creation.
 */
package app.payment

internal data class CreatePaymentMethodException(
    override val message: String?,
) : Exception(message)
