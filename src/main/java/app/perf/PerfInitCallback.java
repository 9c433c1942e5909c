package app.perf;

import app.core.AppContainer;
import app.perfmonitor.StateMonitor;
import app.util.PerfConfig;

/**
 * Init callback for StateMonitor. It only runs the two lookups below and keeps nothing.
 */
public final class PerfInitCallback implements StateMonitor.Callback {
    @Override // StateMonitor.Callback
    public final void onInit() {
        // Both values are looked up and then left unused.
        PerfConfig firebasePerformanceConfig = PerfMonitor.config;
        AppContainer firebaseApp = AppContainer.getInstance();
        PerfMonitor perfMonitor = firebaseApp.get(PerfMonitor.class);
    }
}
