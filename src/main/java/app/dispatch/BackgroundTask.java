/*
 * Runnable that carries a kind number and up to two captured objects, set at construction, and on
 * run performs the deferred action that kind selects. Kind 0 takes a strict-mode policy and
 * violation, and kind 1 sends one tracked event for an application id to the remote event service.
 * Every other kind invokes a ConfigRepository listener. payload and extra must hold the types the
 * chosen kind casts them to.
 */
package app.dispatch;

import androidx.fragment.app.strictmode.Violation;

import app.crash.CrashShield;
import app.device.ComparisonKt;
import kotlin.jvm.internal.Intrinsics;
import app.ui2.ConfigRepository;

import events.TrackedEvent;

import java.util.List;

import ondevice.OnDeviceProcessing;
import ondevice.RemoteEventService;

public final class BackgroundTask implements Runnable {
    public final Object payload;

    public final Object extra;

    public final int kind;

    @Override
    public final void run() {
        // The kind chosen at construction decides which deferred action runs.
        switch (this.kind) {
            case 0:
            {
                StrictModeConfig.Policy policy = (StrictModeConfig.Policy) this.payload;
                Violation violation = (Violation) this.extra;
                Intrinsics.checkNotNullParameter(policy, "$policy");
                Intrinsics.checkNotNullParameter(violation, "$violation");
                policy.getClass();
                throw null;
            }
            case 1:
            {
                String applicationId = (String) this.payload;
                TrackedEvent event = (TrackedEvent) this.extra;
                OnDeviceProcessing onDeviceProcessing = OnDeviceProcessing.INSTANCE;
                // When CrashShield already flags OnDeviceProcessing, the event is dropped without
                // being sent.
                if (CrashShield.isReported(OnDeviceProcessing.class)) {
                    return;
                }
                try {
                    Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                    Intrinsics.checkNotNullParameter(event, "$event");
                    RemoteEventService remoteEventService = RemoteEventService.INSTANCE;
                    // The event is wrapped in a one-element list because sendEvents takes a list
                    // of events.
                    List jsonArray = ComparisonKt.listOf(event);
                    // The service has its own flag, checked separately, so either class being
                    // flagged stops the send.
                    if (CrashShield.isReported(RemoteEventService.class)) {
                        return;
                    }
                    try {
                        RemoteEventService.INSTANCE.sendEvents(RemoteEventService.EventType.CUSTOM_APP_EVENTS, applicationId, jsonArray);
                        return;
                    } catch (Throwable e) {
                        CrashShield.report(RemoteEventService.class, e);
                        return;
                    }
                } catch (Throwable e) {
                    // Failures outside the send, such as the null checks, are reported against
                    // OnDeviceProcessing instead.
                    CrashShield.report(OnDeviceProcessing.class, e);
                    return;
                }
            }
            // Any kind other than 0 and 1 lands here; payload must be a ConfigRepository.Listener
            // and extra is ignored.
            default:
            {
                ConfigRepository.Listener listener = (ConfigRepository.Listener) this.payload;
                ConfigRepository repository = ConfigRepository.INSTANCE;
                listener.invoke();
                return;
            }
        }
    }

    /**
     * kind selects the branch in run; payload and extra are stored without checks, and their casts
     * happen only when run executes.
     */
    public BackgroundTask(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }
}
