/*
 * Routes a subscribed value by kind: kind 0 passes an m1_2 to y0_2.m, and any other kind passes a
 * ContentUpdatedEvent to ContentCardsFragment.l with the fragment as target.
 */
package app.callbacks;

import app.core.m1_2;
import app.core.y0_2;

import com.braze.ui.contentcards.ContentCardsFragment;

import subscriptions.ContentUpdatedEvent;
import subscriptions.ValueCallback;

public final class ContentCardsUpdateCallback implements ValueCallback {
  // Selects which handler receives the value.
  public final int kind;
  public final Object target;

  public ContentCardsUpdateCallback(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void onValue(Object obj) {
    switch (this.kind) {
      case 0:
        y0_2.m((y0_2) this.target, (m1_2) obj);
        return;
      // Every nonzero kind reaches this branch, so the target must be a ContentCardsFragment and
      // the value a ContentUpdatedEvent, or the casts fail.
      default:
        ContentCardsFragment.l((ContentCardsFragment) this.target, (ContentUpdatedEvent) obj);
        return;
    }
  }
}
