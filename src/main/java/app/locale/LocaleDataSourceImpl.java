/*
 * Answers LocaleDataSource lookups straight from the maps in a LocaleData, and takes the locale
 * from a LocaleBundle.
 */
package app.locale;

import localebundle.LocaleBundle;

import localedata.LocaleData;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class LocaleDataSourceImpl implements LocaleDataSource {
    public final LocaleData data;
    public final LocaleBundle localeBundle;

    public LocaleDataSourceImpl(LocaleData data, LocaleBundle localeBundle) {
        this.data = data;
        this.localeBundle = localeBundle;
    }

    @Override
    public final String getString(String key) {
        return this.data.strings.get(key);
    }

    @Override
    public final List<String> getStringList(String key) {
        return this.data.stringLists.get(key);
    }

    @Override
    public final String getNestedString(String key1, String key2) {
        Map<String, String> map = this.data.nestedStrings.get(key1);
        // An absent outer key gives null instead of failing. For example, getNestedString("a",
        // "b") returns null when the nested map has no "a" entry.
        return map != null ? map.get(key2) : null;
    }

    @Override
    public final Locale getLocale() {
        // The bundle's locale field is cast, so it must hold a Locale.
        return (Locale) this.localeBundle.locale;
    }
}
