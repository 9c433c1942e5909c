/*
 * Routes a subscribed value to one of two static handlers picked by kind: kind 0 goes to g6_2.c
 * and every other kind goes to y0_2.p, each getting the target first.
 */
package app.callbacks;

import app.core.b6_2;
import app.core.e5_2;
import app.core.g6_2;
import app.core.y0_2;

import subscriptions.ValueCallback;

public final class ConsumerDispatch implements ValueCallback {
  // Selects which handler receives the value.
  public final int kind;
  public final Object target;

  public ConsumerDispatch(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void onValue(Object obj) {
    switch (this.kind) {
      case 0:
        g6_2.c((g6_2) this.target, (b6_2) obj);
        return;
      // Every nonzero kind reaches this branch, so the target must be a y0_2 and the value an
      // e5_2, or the casts fail.
      default:
        y0_2.p((y0_2) this.target, (e5_2) obj);
        return;
    }
  }
}
