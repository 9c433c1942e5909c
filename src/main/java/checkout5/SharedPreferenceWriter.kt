/*
 * Implements PreferenceWriter by saving the value to PreferencesStore as the last transaction
 * payment method.
 */
package checkout5

import app.prefs.PreferencesStore

class SharedPreferenceWriter(
    private val lystSharedPreferences: PreferencesStore
) : PreferenceWriter {
    override fun save(
        value: String
    ) {
        lystSharedPreferences.setLastTransactionPaymentMethod(value)
    }
}
