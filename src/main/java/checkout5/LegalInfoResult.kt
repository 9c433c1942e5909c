/*
 * Holds the legal documents for a checkout (six DocumentResult values: two with the lyst prefix
 * and four with the retailer prefix), the marketing opt-in text, whether to show the opt-in, its
 * current value, and an optional retailer name. It is a plain value holder whose hand-written
 * toString, equals and hashCode all cover the same ten properties. Two instances are therefore
 * equal exactly when every property matches.
 */
package checkout5

class LegalInfoResult(
    val lystTermsAndConditions: DocumentResult,
    val lystPrivacyPolicy: DocumentResult,
    val retailerTermsAndConditions: DocumentResult,
    val retailerPrivacyPolicy: DocumentResult,
    val retailerShippingPolicy: DocumentResult,
    val retailerReturnsPolicy: DocumentResult,
    val marketingOptInText: String,
    val showOptInMarketing: Boolean,
    val optInMarketing: Boolean,
    val retailerName: String?
) {
    /**
     * Prints every property in declaration order. DocumentResult values appear through their own
     * toString, and a null retailerName prints as null.
     */
    override fun toString(): String {
        return "LegalInfoResult(" +
                "lystTermsAndConditions=$lystTermsAndConditions, " +
                "lystPrivacyPolicy=$lystPrivacyPolicy, " +
                "retailerTermsAndConditions=$retailerTermsAndConditions, " +
                "retailerPrivacyPolicy=$retailerPrivacyPolicy, " +
                "retailerShippingPolicy=$retailerShippingPolicy, " +
                "retailerReturnsPolicy=$retailerReturnsPolicy, " +
                "marketingOptInText=$marketingOptInText, " +
                "showOptInMarketing=$showOptInMarketing, " +
                "optInMarketing=$optInMarketing, " +
                "retailerName=$retailerName)"
    }

    /**
     * The identity check short-circuits first. Otherwise the other object must be a
     * LegalInfoResult and every property must match by ==, which counts two null retailerName
     * values as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegalInfoResult) return false

        if (lystTermsAndConditions != other.lystTermsAndConditions) return false
        if (lystPrivacyPolicy != other.lystPrivacyPolicy) return false
        if (retailerTermsAndConditions != other.retailerTermsAndConditions) return false
        if (retailerPrivacyPolicy != other.retailerPrivacyPolicy) return false
        if (retailerShippingPolicy != other.retailerShippingPolicy) return false
        if (retailerReturnsPolicy != other.retailerReturnsPolicy) return false
        if (marketingOptInText != other.marketingOptInText) return false
        if (showOptInMarketing != other.showOptInMarketing) return false
        if (optInMarketing != other.optInMarketing) return false
        if (retailerName != other.retailerName) return false

        return true
    }

    /**
     * Folds the properties with multiplier 31 in the same order that equals compares them, so
     * equal instances get equal hashes, as hash-based collections require. For example, changing
     * only optInMarketing from false to true raises the result by 31, before any overflow wraps
     * it.
     */
    override fun hashCode(): Int {
        var result = lystTermsAndConditions.hashCode()
        result = 31 * result + lystPrivacyPolicy.hashCode()
        result = 31 * result + retailerTermsAndConditions.hashCode()
        result = 31 * result + retailerPrivacyPolicy.hashCode()
        result = 31 * result + retailerShippingPolicy.hashCode()
        result = 31 * result + retailerReturnsPolicy.hashCode()
        result = 31 * result + marketingOptInText.hashCode()
        // Booleans add 1 for true and 0 for false.
        result = 31 * result + (if (showOptInMarketing) 1 else 0)
        result = 31 * result + (if (optInMarketing) 1 else 0)
        // A null retailerName adds 0, which agrees with equals treating two nulls as equal.
        result = 31 * result + (retailerName?.hashCode() ?: 0)
        return result
    }


}
