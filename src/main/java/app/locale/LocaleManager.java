/*
 * Process-wide locale state: the shared data holder, the helper, and a map from each activity to
 * its delegate. The map holds both keys and values only weakly, so entries can vanish once an
 * activity or its delegate is gone.
 */
package app.locale;

import localedelegate.LocaleDelegate;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class LocaleManager {
    public static final LocaleFutureHolder loader = new LocaleFutureHolder();
    public static final WeakHashMap<androidx.appcompat.app.AppCompatActivity, WeakReference<LocaleDelegate>> activityLocaleMap = new WeakHashMap<>();
    public static LocaleHelper localeHelper;
}
