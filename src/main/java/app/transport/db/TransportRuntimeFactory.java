/*
 * Builds a t_2 from two clocks, a store config, a database and a name provider. Both clocks and
 * the config are fixed singletons, and only the database and name providers are injected.
 */
package app.transport.db;

import app.transport.db.a0_2;
import app.transport.db.b0_2;
import app.transport.db.e_2;
import app.transport.db.h_2;
import app.transport.db.t_2;

import java.util.Objects;
import javax.inject.Provider;

public final class TransportRuntimeFactory implements y8.b_2 {

    public final Provider<f9.a_2> firstClockProvider;

    public final Provider<f9.a_2> secondClockProvider;

    public final Provider<e_2> storeConfigProvider;

    public final Provider<a0_2> databaseProvider;

    public final Provider<String> nameProvider;

    public TransportRuntimeFactory(b0_2 databaseProvider, b9.f_2 nameProvider) {
        // Taken from static singletons, so every factory shares the same clocks and config.
        f9.b_2 firstClock = f9.b_2.a_2.a;
        f9.c_2 secondClock = f9.c_2.a_2.a;
        h_2 storeConfig = h_2.a_2.a;
        this.firstClockProvider = firstClock;
        this.secondClockProvider = secondClock;
        this.storeConfigProvider = storeConfig;
        this.databaseProvider = databaseProvider;
        this.nameProvider = nameProvider;
    }

    @Override // y8.b_2
    public final Object get() {
        f9.a_2 firstClock = firstClockProvider.get();
        f9.a_2 secondClock = secondClockProvider.get();
        Object storeConfig = storeConfigProvider.get();
        Object database = databaseProvider.get();
        Provider<String> nameProvider = this.nameProvider;
        Object marker = y8.a_2.c;
        // A name provider that is already an x8.a_2 is used as is; any other is wrapped in y8.a_2,
        // and a null one throws NullPointerException.
        x8.a_2 wrappedNameProvider = nameProvider instanceof x8.a_2 ? (x8.a_2) nameProvider : new y8.a_2<>(Objects.requireNonNull(nameProvider));
        return new t_2(firstClock, secondClock, (e_2) storeConfig, (a0_2) database, wrappedNameProvider);
    }
}
