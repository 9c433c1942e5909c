/*
 * Wraps a SessionHolder: release sets its controller's closing flag to the given value, then
 * closes the session.
 */
package app.inapp;

@Deprecated
public final class LegacySession {
    public final SessionHolder session;

    public LegacySession(SessionHolder session) {
        this.session = session;
    }

    public final void release(boolean closing) {
        this.session.getController().setClosing(closing);
        this.session.close();
    }
}
