/*
 * Builds a new request dispatcher on each call, wrapping a fixed 5000 millisecond timeout policy.
 */
package app.core;

import java.util.concurrent.TimeUnit;

public final class DispatcherFactory {
    private DispatcherFactory() {
    }

    public static final RequestDispatcher createDispatcher() {
        return new DefaultRequestDispatcher(new TimeoutPolicy(TIMEOUT_MS));
    }

    private static final int TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(5);
}
