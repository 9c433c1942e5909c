/*
 * Wraps a component that arrives later. The constructor registers an EventBridge so that the
 * delivered component lands in availableComponent. The query methods read that reference and give
 * no-op or false answers until it is set. openSession never consults the reference and always
 * queues the call to run against the delivered component.
 */
package app.analytics;

import android.util.Log;

import androidx.lifecycle.i1_2;

import components.OptionalComponent;
import deferral.DeferredValue;
import session.SessionData;

import java.util.concurrent.atomic.AtomicReference;

/* Forwards to the native component once it becomes available; until then calls fall back to no-op results. */
public final class NativeCrashController implements NativeComponent {
    public static final NoOpNativeSession NO_OP_SESSION = new NoOpNativeSession();

    /**
     * Atomic so that a value set from the delivery callback is visible to callers on other
     * threads.
     */
    public final AtomicReference<NativeComponent> availableComponent = new AtomicReference<>(null);

    public final DeferredValue<NativeComponent> deferredComponent;

    public static final class NoOpNativeSession implements NativeSession {
    }

    /**
     * deferredComponent must also be an OptionalComponent, or the cast in the constructor throws.
     */
    public NativeCrashController(DeferredValue<NativeComponent> deferredComponent) {
        this.deferredComponent = deferredComponent;
        ((OptionalComponent) deferredComponent).whenAvailable(new EventBridge(this));
    }

    @Override
    public NativeSession getSession(String sessionId) {
        NativeComponent delegate = this.availableComponent.get();
        // Before delivery, every session id gets the same shared no-op session.
        return delegate == null ? NO_OP_SESSION : delegate.getSession(sessionId);
    }

    @Override
    public boolean hasActiveSession() {
        NativeComponent delegate = this.availableComponent.get();
        return delegate != null && delegate.hasActiveSession();
    }

    @Override
    public boolean hasSession(String sessionId) {
        NativeComponent delegate = this.availableComponent.get();
        return delegate != null && delegate.hasSession(sessionId);
    }

    @Override
    public void openSession(String sessionId, String sessionName, long timestamp, SessionData sessionData) {
        String message = i1_2.f("Deferring native open session: ", sessionId);
        // 2 is Log.VERBOSE, so this logs only when verbose logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        DeferredValue<NativeComponent> deferredNativeAnalytics = this.deferredComponent;
        // The arguments are captured now and replayed later on the delivered component, not on
        // this controller.
        OpenSessionDeferred openSession = new OpenSessionDeferred(sessionId, sessionName, timestamp, sessionData);
        ((OptionalComponent) deferredNativeAnalytics).whenAvailable(openSession);
    }
}
