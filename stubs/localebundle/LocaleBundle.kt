// Stand-in for the Phrase over-the-air translations SDK's locale setting. The SDK is not on the
// class path. `locale` is the locale the app asked for (null: the device's), `value` the locale code
// the translations are looked up under (null: derived from the device's locale, see
// app.locale.LocaleHelper.resolveKey).
package localebundle

import java.util.Locale

class LocaleBundle(@JvmField val locale: Any?) {
    @JvmField
    val value: String? = (locale as? Locale)?.toLanguageTag()
}
