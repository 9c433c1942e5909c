/*
 * Looks up app strings by resource id: plain, formatted and plural strings plus the welcome
 * carousel array, without callers holding a Context.
 */
package app.util2

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

interface StringResolver {
    fun format(
        @StringRes stringRes: Int,
        vararg formatArgs: Any,
    ): String

    fun formatQuantity(
        @PluralsRes stringRes: Int,
        quantity: Int,
        vararg formatArgs: Any,
    ): String

    fun getWelcomeCarousel(): Array<String>

    /**
     * With no extra arguments Kotlin picks this non-vararg overload over the defaulted vararg one
     * below.
     */
    fun getString(
        @StringRes stringRes: Int,
    ): String

    /** The string with its format arguments filled in (the categories v1 sheet's form). */
    fun getString(@StringRes stringRes: Int, vararg formatArgs: Any): String = format(stringRes, *formatArgs)

    /**
     * Gives the same result as the vararg getString, since both defaults route to format.
     */
    fun getFormattedString(@StringRes stringRes: Int, vararg formatArgs: Any): String = format(stringRes, *formatArgs)
}
