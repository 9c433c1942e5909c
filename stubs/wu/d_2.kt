// Stand-in for the Phrase over-the-air translations SDK instance (shrunken name wu.d_2), built once
// from the application context in App.onCreate. The SDK is not on the class path: this keeps the
// context the translations are resolved against; the translation store is wu.c_2.c. As the SDK does,
// it listens for the device's locale changes (app.locale.LocaleChangeReceiver reloads the translations).
package wu

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class d_2(val context: Context) {
    init {
        // the SDK's repository, which the splash and the locale receiver reach through LocaleManager
        val helper = app.locale.LocaleHelper(context)
        app.locale.LocaleManager.localeHelper = helper
        context.registerReceiver(app.locale.LocaleChangeReceiver(helper), IntentFilter(Intent.ACTION_LOCALE_CHANGED))
    }
}
