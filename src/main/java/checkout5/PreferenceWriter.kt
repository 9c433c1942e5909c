/*
 * Abstracts saving one string value. SharedPreferenceWriter stores it as the last transaction
 * payment method.
 */
package checkout5

interface PreferenceWriter {
    fun save(
        value: String
    )
}
