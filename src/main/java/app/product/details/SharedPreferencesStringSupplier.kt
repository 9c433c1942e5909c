/*
 * Returns the last stored transaction payment method, or an empty string when none is stored.
 */
package app.product.details

import app.prefs.PreferencesStore

public class SharedPreferencesStringSupplier(
    private val sharedPreferences: PreferencesStore,
) : StringSupplier {
    override fun invoke(): String {
        return sharedPreferences.getLastTransactionPaymentMethod().orEmpty()
    }
}
