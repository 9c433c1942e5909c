package app.timezone;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide flag for the time-zone data setup.
 */
public final class TzdbLoadState {
    /**
     * Starts false; being static and atomic, one compareAndSet can guard a setup that must run
     * once per process.
     */
    public static final AtomicBoolean loaded = new AtomicBoolean(false);
}
