// Stand-in for the Phrase over-the-air translations SDK's repository (LocaleManager.localeHelper).
// The SDK is not on the class path. Updates run one at a time on `executor`; `h` is the update
// timeout in milliseconds that the splash sets; `data` holds the translations of the last update.
package app.locale

import android.content.Context
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import localedata.LocaleData

class LocaleHelper(@JvmField val context: Context) {
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "locale-update").apply { isDaemon = true }
    }

    @JvmField
    var h: Int = 10000

    @Volatile
    @JvmField
    var data: LocaleData? = null

    /** The locale code translations are kept under: the requested one, else the device's. */
    fun resolveKey(value: String?): String = value ?: Locale.getDefault().toLanguageTag()

    /** Drops the translations of the last update; the next update loads them again. */
    fun reset() {
        data = null
    }
}
