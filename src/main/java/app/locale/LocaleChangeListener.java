/*
 * Callback contract for reacting to a locale change and switching a refreshing indicator on or
 * off.
 */
package app.locale;

public interface LocaleChangeListener {
    void onLocaleChanged();

    void setRefreshing(boolean refreshing);

}
