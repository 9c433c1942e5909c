/*
 * Callbacks for a sync item starting and finishing, each with an int code.
 */
package app.sync;

import items.SyncItem;

public interface ItemListener {
    void onItemFinished(SyncItem item, int code, boolean flag);

    void onItemStarted(SyncItem item, int code);
}
