/*
 * Wraps either an a_2 or a PreferencesStore in one untyped field, which readers must cast back.
 */
package app.productcard

import app.prefs.PreferencesStore
import cw.a_2

class PreferenceHolder {

    @JvmField
    val value: Any

    constructor(value: a_2) {
        this.value = value
    }

    constructor(sharedPreferences: PreferencesStore) {
        this.value = sharedPreferences
    }
}
