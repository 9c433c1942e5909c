// Stand-in for the Phrase over-the-air translations SDK's update task, run on LocaleHelper.executor.
// The SDK is not on the class path and nothing is downloaded here: the task takes the translations
// already in the store (wu.c_2.c) as the helper's data for the locale, then tells the callback that
// the update finished with no new translations.
package app.locale

import localebundle.LocaleBundle
import localedata.LocaleData

class LocaleLoadTask(
    private val helper: LocaleHelper,
    private val bundle: LocaleBundle,
    private val key: String,
    private val callback: j_2?
) : Runnable {
    override fun run() {
        try {
            helper.data = LocaleData(strings = wu.c_2.c.mapValues { it.value.toString() })
        } catch (e: RuntimeException) {
            callback?.a()
            return
        }
        callback?.b(false)
    }
}
