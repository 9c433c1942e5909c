package util

/**
 * Position of a value stored as an int code (position + 1, so the first code is 1).
 */
object HashHelper {
    @JvmStatic
    fun toIndex(code: Int): Int = code - 1
}
