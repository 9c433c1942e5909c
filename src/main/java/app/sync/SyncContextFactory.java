/*
 * Builds SyncContext objects from four injected providers.
 */
package app.sync;

import app.transport.db.DesignerInfo;
import factories.EventStoreFactory;
import guard.SyncGuard;
import inject.ValueProvider;
import listeners.ItemListenerProvider;

import java.util.concurrent.Executor;

public final class SyncContextFactory implements EventStoreFactory {
    public final ValueProvider<SyncGuard> eventBusProvider;
    public final ValueProvider<DesignerInfo> dataStoreProvider;
    public final ValueProvider<Executor> executorProvider;
    public final ValueProvider<ItemListener> listenerProvider;

    /**
     * The parameters keep SyncContext's order: executor, data store, listener, guard.
     */
    public SyncContextFactory(ValueProvider executorProvider, ValueProvider dataStoreProvider, ItemListenerProvider listenerProvider, ValueProvider eventBusProvider) {
        this.executorProvider = executorProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.listenerProvider = listenerProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public Object get() {
        // Each call asks every provider for a value and returns a new SyncContext. The providers
        // are queried in executor, data store, listener, guard order, and their raw-typed results
        // are accepted without checks.
        return new SyncContext(this.executorProvider.get(), this.dataStoreProvider.get(), this.listenerProvider.get(), this.eventBusProvider.get());
    }
}
