/*
 * Bundles an executor, data store, item listener and SyncGuard into one object whose fields never
 * change; WrappedCallback.execute reads its dataStore and listener.
 */
package app.sync;

import app.transport.db.DesignerInfo;
import guard.SyncGuard;

import java.util.concurrent.Executor;

public final class SyncContext {

    public final DesignerInfo dataStore;

    public final SyncGuard eventBus;

    public final Executor executor;

    public final ItemListener listener;

    public SyncContext(Executor executor, DesignerInfo dataStore, ItemListener listener, SyncGuard eventBus) {
        this.executor = executor;
        this.dataStore = dataStore;
        this.listener = listener;
        this.eventBus = eventBus;
    }
}
