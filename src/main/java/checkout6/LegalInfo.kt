/*
 * Holds the legal documents, the marketing opt-in text and flags, and an optional retailer name
 * for a checkout; the data class supplies equality and copy, while toString is written out by
 * hand.
 */
package checkout6

data class LegalInfo(
    val lystTermsAndConditions: DocumentResponse,
    val lystPrivacyPolicy: DocumentResponse,
    val retailerTermsAndConditions: DocumentResponse,
    val retailerPrivacyPolicy: DocumentResponse,
    val retailerShippingPolicy: DocumentResponse,
    val retailerReturnsPolicy: DocumentResponse,
    val marketingOptInText: String,
    val showOptInMarketing: Boolean,
    val optInMarketing: Boolean,
    val retailerName: String?
) {
    /**
     * Prints under the label LegalInfoResponse rather than the class name, and lists every field,
     * the opt-in text and both flags included, in declaration order.
     */
    override fun toString(): String {
        return "LegalInfoResponse(lystTermsAndConditions=$lystTermsAndConditions," +
                " lystPrivacyPolicy=$lystPrivacyPolicy," +
                " retailerTermsAndConditions=$retailerTermsAndConditions," +
                " retailerPrivacyPolicy=$retailerPrivacyPolicy," +
                " retailerShippingPolicy=$retailerShippingPolicy," +
                " retailerReturnsPolicy=$retailerReturnsPolicy," +
                " marketingOptInText=$marketingOptInText," +
                " showOptInMarketing=$showOptInMarketing," +
                " optInMarketing=$optInMarketing," +
                " retailerName=$retailerName)"
    }
}
