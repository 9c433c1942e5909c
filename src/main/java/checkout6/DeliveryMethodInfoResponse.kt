package checkout6

/**
 * A delivery method's enabled flag plus its two description texts.
 */
data class DeliveryMethodInfoResponse(
        val enabled: Boolean,
        val description1: String,
        val description2: String
)
