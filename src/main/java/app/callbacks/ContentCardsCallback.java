/*
 * Routes a subscribed value by kind: kind 0 passes an n5_2 to y0_2.c, and any other kind passes a
 * ContentCardsSnapshot to ContentCardsFragment.k with the fragment as target.
 */
package app.callbacks;

import app.core.n5_2;
import app.core.y0_2;

import com.braze.ui.contentcards.ContentCardsFragment;

import subscriptions.ContentCardsSnapshot;
import subscriptions.ValueCallback;

public final class ContentCardsCallback implements ValueCallback {
  // Selects which handler receives the value.
  public final int kind;
  public final Object target;

  public ContentCardsCallback(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void onValue(Object obj) {
    switch (this.kind) {
      case 0:
        y0_2.c((y0_2) this.target, (n5_2) obj);
        return;
      // Every nonzero kind reaches this branch, so the target must be a ContentCardsFragment and
      // the value a snapshot, or the casts throw ClassCastException.
      default:
        ContentCardsFragment.k((ContentCardsFragment) this.target, (ContentCardsSnapshot) obj);
        return;
    }
  }
}
