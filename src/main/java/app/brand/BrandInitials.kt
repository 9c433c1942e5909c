package app.brand

/**
 * Split brandName by spaces and take the first letter of every non-blank word in brandName.
 *
 * @param brandName: "BLUE RIVER"
 * @return "BR"
 */
object BrandInitials {
    /**
     * Splits on single spaces only, so "BLUE\tRIVER" gives "B". Letter case is kept, so "blue
     * river" gives "br".
     */
    fun initialsOf(brandName: String): String {
        if (brandName.isBlank()) return ""

        return brandName
            .split(" ")
            .filter { it.isNotBlank() }
            .map { it.first() }
            .joinToString("")
    }
}
