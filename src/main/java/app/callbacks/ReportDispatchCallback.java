/*
 * Routes a subscribed value to one of two static handlers picked by kind: kind 0 goes to h0.f and
 * every other kind goes to y0_2.f, each getting the target first.
 */
package app.callbacks;

import app.core.c5_2;
import app.core.h0;
import app.core.l6_2;
import app.core.y0_2;

import subscriptions.ValueCallback;

public final class ReportDispatchCallback implements ValueCallback {
  // Selects which handler receives the value.
  public final int kind;
  public final Object target;

  public ReportDispatchCallback(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void onValue(Object obj) {
    switch (this.kind) {
      case 0:
        h0.f((h0) this.target, (c5_2) obj);
        return;
      // Every nonzero kind reaches this branch, so the target must be a y0_2 and the value an
      // l6_2, or the casts fail.
      default:
        y0_2.f((y0_2) this.target, (l6_2) obj);
        return;
    }
  }
}
