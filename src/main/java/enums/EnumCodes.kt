package enums

/**
 * Hash of a value stored as an int code (position + 1): its position, as an enum's would be.
 */
object EnumCodes {
    @JvmStatic
    fun hashOf(code: Int): Int = code - 1
}
