/*
 * Holds one untyped value whose type depends on the constructor used. a(), from b_2, casts it to
 * SecureRandom to build a d0_2 and wraps that object's result in j_2. The write methods append
 * big-endian, length-prefixed data to a ByteArrayOutputStream. Each method needs a matching value,
 * or its cast throws.
 */
package app.productcard

import app.deeplink.j_2
import dz.b_2
import rz.d0_2
import stock.status.StockStatusMapper
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.math.BigInteger
import java.security.SecureRandom

class ProductCardMapper : b_2 {

    @JvmField
    var value: Any? = null

    // Only mode 2 sets up the buffer used by the write methods.
    constructor(mode: Int) {
        if (mode == 2) {
            value = ByteArrayOutputStream()
        }
    }

    constructor(stockStatusMapper: StockStatusMapper) {
        value = stockStatusMapper
    }

    override fun a(): j_2 {
        val generator = d0_2(value as SecureRandom)
        return j_2(generator.a(), generator)
    }

    /**
     * Writes the high byte first, so 258 becomes 00 00 01 02.
     */
    fun writeInt(number: Int) {
        (value as ByteArrayOutputStream).write(number ushr 24 and 0xff)
        (value as ByteArrayOutputStream).write(number ushr 16 and 0xff)
        (value as ByteArrayOutputStream).write(number ushr 8 and 0xff)
        (value as ByteArrayOutputStream).write(number and 0xff)
    }

    fun writeBigInteger(integer: BigInteger) {
        // toByteArray gives two's complement with a sign byte, so 255 writes length 2, then 00 FF.
        writeBytes(integer.toByteArray())
    }

    // Writes the length as a 4-byte prefix, then the bytes.
    fun writeBytes(bytes: ByteArray) {
        writeInt(bytes.size)
        try {
            (value as ByteArrayOutputStream).write(bytes)
        } catch (e: IOException) {
            throw IllegalStateException(e.message, e)
        }
    }
}
