/*
 * Holds the arguments of one openSession call and replays them unchanged when handle receives the
 * delivered component.
 */
package app.analytics;

import deferral.DeferredValue;
import deferral.ValueSource;
import session.SessionData;

public final class OpenSessionDeferred implements DeferredValue.Handler {

    public final String sessionId;

    public final String sessionName;

    public final long timestamp;

    public final SessionData sessionData;

    public OpenSessionDeferred(String sessionId, String sessionName, long timestamp, SessionData sessionData) {
        this.sessionId = sessionId;
        this.sessionName = sessionName;
        this.timestamp = timestamp;
        this.sessionData = sessionData;
    }

    @Override
    public final void handle(ValueSource provider) {
        String sessionId = this.sessionId;
        String sessionName = this.sessionName;
        long timestamp = this.timestamp;
        SessionData sessionData = this.sessionData;
        // provider.get() must yield a NativeComponent. The stored values are passed through
        // without checks, so null session data reaches the component as is.
        NativeComponent deferredNativeAnalytics = (NativeComponent) provider.get();
        deferredNativeAnalytics.openSession(sessionId, sessionName, timestamp, sessionData);
    }
}
