/*
 * Provider that assembles a PerfMonitor from seven injected providers. The constructor only stores
 * the providers. Each get call asks every provider for a value in this order: app container,
 * tracer, config source, network metric, remote config manager, device info and session manager.
 * The results go to a new PerfMonitor, so no instance is cached between calls.
 */
package app.perf;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import app.components.ComponentProvider;
import app.config.ConfigSource;
import app.core.AppContainer;
import app.device.DeviceInfo;
import app.inject.InstanceProvider;
import app.metrics.NetworkMetric;
import app.perf.factories.ProvidesAppFactory;
import app.perf.factories.ProvidesConfigFactory;
import app.perf.factories.ProvidesDeviceInfoFactory;
import app.perf.factories.ProvidesNetworkMetricFactory;
import app.perf.factories.ProvidesRemoteConfigFactory;
import app.perf.factories.ProvidesSessionManagerFactory;
import app.perf.factories.ProvidesTracerFactory;
import app.tracing.Tracer;

public final class PerfMonitorFactory implements InstanceProvider {
    public final InstanceProvider<AppContainer> appProvider;
    public final InstanceProvider<ComponentProvider<Tracer>> tracerProvider;
    public final InstanceProvider<ConfigSource> configProvider;
    public final InstanceProvider<ComponentProvider<NetworkMetric>> networkMetricProvider;
    public final InstanceProvider<RemoteConfigManager> remoteConfigProvider;
    public final InstanceProvider<DeviceInfo> deviceInfoProvider;
    public final InstanceProvider<SessionManager> sessionManagerProvider;

    /**
     * Parameters are the concrete provider factories, but they are stored as InstanceProvider
     * types, so get relies only on each one's get method.
     */
    public PerfMonitorFactory(ProvidesAppFactory appProvider, ProvidesTracerFactory tracerProvider, ProvidesConfigFactory configProvider, ProvidesNetworkMetricFactory networkMetricProvider, ProvidesRemoteConfigFactory remoteConfigProvider, ProvidesDeviceInfoFactory deviceInfoProvider, ProvidesSessionManagerFactory sessionManagerProvider) {
        this.appProvider = appProvider;
        this.tracerProvider = tracerProvider;
        this.configProvider = configProvider;
        this.networkMetricProvider = networkMetricProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override // InstanceProvider
    public final Object get() {
        // The dependency providers are queried on every call, so whatever their own get returns,
        // fresh or shared, flows into each PerfMonitor.
        AppContainer app = this.appProvider.get();
        ComponentProvider<Tracer> tracer = this.tracerProvider.get();
        ConfigSource config = this.configProvider.get();
        ComponentProvider<NetworkMetric> networkMetric = this.networkMetricProvider.get();
        RemoteConfigManager remoteConfigManager = this.remoteConfigProvider.get();
        DeviceInfo deviceInfo = this.deviceInfoProvider.get();
        SessionManager sessionManager = this.sessionManagerProvider.get();
        // Tracer and network metric are passed as ComponentProvider wrappers, not as resolved
        // Tracer and NetworkMetric objects.
        return new PerfMonitor(app, tracer, config, networkMetric, remoteConfigManager, deviceInfo, sessionManager);
    }
}
