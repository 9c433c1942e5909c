/*
 * Sealed pair of wrappers around a provider string, letting callers tell a token from an intent
 * while both expose the same text through value. Each subclass defines equality on its own type
 * only. Instances of different subclasses therefore never compare equal, even when their strings
 * match.
 */
package checkout5

sealed class PaymentProviderValue(val value: String) {

    class TokenValue(val stringValue: String) : PaymentProviderValue(stringValue) {

        /**
         * Prints the short label Token rather than the class name TokenValue.
         */
        override fun toString(): String {
            return "Token(stringValue=$stringValue)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TokenValue) return false
            if (stringValue != other.stringValue) return false
            return true
        }

        override fun hashCode(): Int {
            return stringValue.hashCode()
        }
    }

    class IntentValue(val stringValue: String) : PaymentProviderValue(stringValue) {

        /**
         * Labelled Intent, mirroring the short form used by TokenValue.
         */
        override fun toString(): String {
            return "Intent(stringValue=$stringValue)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IntentValue) return false
            if (stringValue != other.stringValue) return false
            return true
        }

        override fun hashCode(): Int {
            return stringValue.hashCode()
        }
    }

}
