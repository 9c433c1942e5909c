/*
 * Routes a subscribed value by kind: 0 to g6_2.b, 1 to y0_2.q, and any other kind resets a
 * ResultStore target when the value is a ContentUpdatedEvent.
 */
package app.callbacks;

import app.core.a6_2;
import app.core.g6_2;
import app.core.n6_2;
import app.core.y0_2;

import inapp.ResultStore;

import subscriptions.ContentUpdatedEvent;
import subscriptions.ValueCallback;

public final class CachePurgeCallback implements ValueCallback {
  // Selects which handler receives the value.
  public final int kind;
  public final Object target;

  public CachePurgeCallback(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void onValue(Object obj) {
    switch (this.kind) {
      case 0:
        g6_2.b((g6_2) this.target, (a6_2) obj);
        return;
      case 1:
        y0_2.q((y0_2) this.target, (n6_2) obj);
        return;
      default:
        // The store is emptied and both selection fields are nulled together, so no key or value
        // stays selected from the cleared entries.
        ResultStore store = (ResultStore) this.target;
        ContentUpdatedEvent event = (ContentUpdatedEvent) obj;
        store.entries.clear();
        store.selectedKey = null;
        store.selectedValue = null;
        return;
    }
  }
}
