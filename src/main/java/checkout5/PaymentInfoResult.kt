/*
 * Value holder for a payment setup: an enabled flag, an address, the chosen PaymentOption, an
 * optional PaymentProviderValue and an optional retailer id. Its toString, equals and hashCode are
 * written over all five properties.
 */
package checkout5

class PaymentInfoResult(
    val enabled: Boolean,
    val address: String,
    val paymentType: PaymentOption,
    val paymentProvider: PaymentProviderValue?,
    val retailerId: String?
) {
    override fun toString(): String {
        return "PaymentInfoResult(" +
                "enabled=$enabled, " +
                "address=$address, " +
                "paymentType=$paymentType, " +
                "paymentProvider=$paymentProvider, " +
                "retailerId=$retailerId)"
    }

    /**
     * Equality relies on paymentProvider's own equals, so a TokenValue and an IntentValue with the
     * same string make two results unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentInfoResult) return false

        if (enabled != other.enabled) return false
        if (address != other.address) return false
        if (paymentType != other.paymentType) return false
        if (paymentProvider != other.paymentProvider) return false
        if (retailerId != other.retailerId) return false

        return true
    }

    /**
     * Starts from the enabled flag as 1 or 0, and each null adds 0, folding in the same order that
     * equals compares.
     */
    override fun hashCode(): Int {
        var result = if (enabled) 1 else 0
        result = 31 * result + address.hashCode()
        result = 31 * result + paymentType.hashCode()
        result = 31 * result + (paymentProvider?.hashCode() ?: 0)
        result = 31 * result + (retailerId?.hashCode() ?: 0)
        return result
    }
}
