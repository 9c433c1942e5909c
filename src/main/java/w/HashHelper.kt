package w

/**
 * Position helpers for gender values: an enum by its ordinal, and a gender stored as an int code
 * (position + 1, so the first code is 1) by the same position.
 */
object HashHelper {
    @JvmStatic
    fun ordinal(value: Enum<*>): Int = value.ordinal

    @JvmStatic
    fun ordinal(code: Int): Int = code - 1
}
