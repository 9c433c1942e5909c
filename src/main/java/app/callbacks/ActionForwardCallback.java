/*
 * Routes a subscribed value to one of two static handlers picked by kind: kind 0 goes to h0.c and
 * every other kind goes to q0_2.b, each getting the target first.
 */
package app.callbacks;

import app.core.g3_2;
import app.core.h0;
import app.core.j5_2;
import app.core.q0_2;

import subscriptions.ValueCallback;

public final class ActionForwardCallback implements ValueCallback {
  // Selects which handler receives the value.
  public final int kind;
  public final Object target;

  public ActionForwardCallback(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void onValue(Object obj) {
    switch (this.kind) {
      case 0:
        h0.c((h0) this.target, (j5_2) obj);
        return;
      // Any kind except 0 lands here, so the target must be a q0_2 and the value a g3_2, or the
      // casts throw ClassCastException.
      default:
        q0_2.b((q0_2) this.target, (g3_2) obj);
        return;
    }
  }
}
