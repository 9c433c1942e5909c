// Stand-in for the Phrase over-the-air translations SDK instance (shrunken name wu.d_2), built once
// from the application context in App.onCreate. The SDK is not on the class path: this keeps the
// context the translations are resolved against; the translation store is wu.c_2.c.
package wu

import android.content.Context

class d_2(val context: Context) {
    init {
        // the SDK's repository, which the splash and the locale receiver reach through LocaleManager
        app.locale.LocaleManager.localeHelper = app.locale.LocaleHelper(context)
    }
}
