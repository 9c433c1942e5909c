/*
 * Loads the bundled time-zone database from the app's assets and hands it to ZoneRegistry when
 * load is called.
 */
package app.timezone;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import app.zone.TzdbSource;
import app.zone.ZoneDataLoader;
import app.zone.ZoneRegistry;

public final class TzdbProvider extends ZoneDataLoader {
    public final Context context;
    public final String resourcePath;

    public TzdbProvider(Context context) {
        this.context = context;
        this.resourcePath = "org/threeten/bp/TZDB.dat";
    }

    /**
     * Reads the bundled time-zone database from the assets and registers it.
     */
    @Override
    public final void load() {
        InputStream zipInput = null;
        TzdbSource dataInput = null;
        try {
            // A missing or unreadable asset is rethrown as IllegalStateException naming the path,
            // so load never returns without registering data.
            zipInput = context.getAssets().open(resourcePath);
            dataInput = new TzdbSource(zipInput);
        } catch (IOException e) {
            throw new IllegalStateException(resourcePath + " missing from assets", e);
        } finally {
            if (zipInput != null) {
                try {
                    zipInput.close();
                } catch (IOException ignored) {
                }
            }
        }
        ZoneRegistry.register(dataInput);
    }
}
