/*
 * Declares a formatter that turns one address string into another.
 */
package checkout5

interface AddressFormatter {
    fun format(value: String): String
}
