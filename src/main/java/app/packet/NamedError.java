/*
 * Event carrying a string tag, with the flag handed to BaseEvent unchanged.
 */
package app.packet;

import app.events.BaseEvent;

public class NamedError extends BaseEvent {
    public final String tag;

    public NamedError(String tag, boolean flag) {
        super(flag);
        this.tag = tag;
    }
}
