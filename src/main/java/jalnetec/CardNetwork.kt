package jalnetec

/**
 * The card networks offered in the Google Pay sheet; networkName is the value the Google Pay API
 * takes in allowedCardNetworks.
 */
enum class CardNetwork(val networkName: String) {
    AMEX("AMEX"),
    DISCOVER("DISCOVER"),
    JCB("JCB"),
    MASTERCARD("MASTERCARD"),
    VISA("VISA"),
}
