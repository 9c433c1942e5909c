/*
 * Holds the pending locale data load and the current locale bundle. getCurrentData blocks on that
 * future until the data is ready.
 */
package app.locale;

import java.util.concurrent.Future;

import localebundle.LocaleBundle;

public final class LocaleFutureHolder {
    public Future<LocaleDataSource> pendingData;
    public LocaleBundle localeBundle = new LocaleBundle(null);

    public final LocaleDataSource getCurrentData() {
        try {
            Future<LocaleDataSource> future = this.pendingData;
            // Before any load has been assigned, the result is null instead of blocking.
            if (future != null) {
                return future.get();
            }
            return null;
        } catch (Throwable thrown) {
            // Any failure from get, such as interruption or an ExecutionException carrying the
            // load's own error, is rethrown without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
