/*
 * Implements StringResolver on an Android Context, resolving string, plural and string-array
 * resources through the context's resources.
 */
package app.util2

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.dalterel.lystapp.R

class AndroidStringResolver(private val context: Context) : StringResolver {
    override fun format(
        @StringRes stringRes: Int,
        vararg formatArgs: Any,
    ) = context.getString(stringRes, *formatArgs)

    /**
     * The quantity only selects the plural form; it appears in the text only if it is also passed
     * among formatArgs.
     */
    override fun formatQuantity(
        @PluralsRes stringRes: Int,
        quantity: Int,
        vararg formatArgs: Any,
    ) = context.resources.getQuantityString(stringRes, quantity, *formatArgs)

    override fun getWelcomeCarousel() = context.resources.getStringArray(R.array.welcome_carousel)

    override fun getString(
        @StringRes stringRes: Int,
    ): String {
        return context.getString(stringRes)
    }
}
