/*
 * Exception carrying only a message; as a data class its equality follows the message, and it
 * prints as MapPaymentProviderException.
 */
package checkout6

data class PaymentProviderException(override val message: String?) : Exception(message) {
    override fun toString(): String {
        return "MapPaymentProviderException(message=$message)"
    }
}
