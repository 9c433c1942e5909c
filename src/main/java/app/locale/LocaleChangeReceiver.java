/*
 * Broadcast receiver that handles a locale change. It logs the new default locale, resets the
 * shared LocaleHelper and queues a background load of locale data for the bundle currently held by
 * LocaleManager.loader.
 */
package app.locale;

import localebundle.LocaleBundle;

import app.logging.LogRegistry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Locale;

public final class LocaleChangeReceiver extends BroadcastReceiver {
    public final LocaleHelper manager;

    public LocaleChangeReceiver(LocaleHelper manager) {
        this.manager = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        LogRegistry.Logger.info("Phrase", "Locale changed: " + Locale.getDefault());
        // Runs before the key is resolved and the load task is queued, so the new load follows the
        // reset.
        this.manager.reset();
        LocaleHelper localeHelper = this.manager;
        LocaleBundle localeBundle = LocaleManager.loader.localeBundle;
        String key = localeHelper.resolveKey(localeBundle.value);
        // Submitted to the helper's executor, so onReceive returns without waiting for the load.
        localeHelper.executor.submit(new LocaleLoadTask(localeHelper, localeBundle, key, null));
    }
}
