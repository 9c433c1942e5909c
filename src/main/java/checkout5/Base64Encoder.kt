/*
 * Formats a string by taking its UTF-8 bytes, Base64-encoding them with the injected encoder, and
 * adding a base64_ prefix.
 */
package checkout5

import java.util.Base64

class Base64Encoder(
    private val base64Encoder: Base64.Encoder
) : AddressFormatter {
    override fun format(
        value: String
    ): String {
        val valueBytes = value.toByteArray(Charsets.UTF_8)
        val encodedString =
            base64Encoder.encodeToString(valueBytes)
        return "base64_$encodedString"
    }
}
