/*
 * Turns a currency code into its symbol for the user's locale.
 */
package app.util2

import android.os.Build
import java.util.Currency
import java.util.Locale

object CurrencyFormatter {
    fun getCurrencySymbol(currencyCode: String): String {
        // Currency.getInstance throws IllegalArgumentException for a code it does not know.
        val currency = Currency.getInstance(currencyCode)

        return when {
            // Locale.Category exists only from API 24, so older devices fall back to symbol for
            // the default locale.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ->
                currency.getSymbol(Locale.getDefault(Locale.Category.DISPLAY))
            else -> currency.symbol
        }
    }
}
