/*
 * Orders localized sizes by the number in their text.
 */
package app.product.details

import java.util.regex.Pattern

class SizeValueComparator : Comparator<SizeGroup.Localized.LocalizedSizeResult> {
    override fun compare(
        o1: SizeGroup.Localized.LocalizedSizeResult,
        o2: SizeGroup.Localized.LocalizedSizeResult
    ): Int {
        // Removes every character except digits, '.', '|' and '^'; "EU 42.5" becomes "42.5" and
        // parses as 42.5.
        val pattern = Pattern.compile("[^0-9|^.]")
        val o1ToInt = pattern.matcher(o1.localizedSizeText).replaceAll("").toDoubleOrNull()
        val o2ToInt =
            pattern.matcher(o2.localizedSizeText).replaceAll("").toDoubleOrNull()
        // Text that does not parse gives null, and compareValues orders null before any number.
        return compareValues(o1ToInt, o2ToInt)
    }
}
