/*
 * A Future that is complete from the start and holds a value set at construction. Both get
 * overloads return that value at once, ignoring any timeout.
 */
package app.locale;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class ImmediateFuture<T> implements Future<T> {

    public final T value;

    public ImmediateFuture(LocaleDataSourceImpl value) {
        this.value = (T) value;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Nothing can be cancelled, because the result already exists; isCancelled likewise always
        // reports false.
        return false;
    }

    @Override
    public final T get() {
        return this.value;
    }

    @Override
    public final T get(long timeout, TimeUnit unit) {
        return this.value;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return true;
    }

}
