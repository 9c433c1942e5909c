/*
 * Read-only lookup of localized strings, string lists and two-level nested strings, together with
 * their locale.
 */
package app.locale;

import java.util.List;
import java.util.Locale;

public interface LocaleDataSource {

    Locale getLocale();

    String getNestedString(String key1, String key2);

    String getString(String key);

    List<String> getStringList(String key);

}
