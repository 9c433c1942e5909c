/*
 * Returns the JDK's basic Base64 encoder, which inserts no line separators.
 */
package base64

import java.util.Base64

fun createEncoder(): Base64.Encoder {
        return Base64.getEncoder()
    }
