/*
 * Routes a subscribed value by kind: kind 0 passes an h5_2 to h0.d, and any other kind records a
 * ResultEntry into a ResultStore target.
 */
package app.callbacks;

import app.core.h0;
import app.core.h5_2;

import inapp.ResultStore;

import keys.ResultKey;

import subscriptions.ResultEntry;
import subscriptions.ValueCallback;

public final class ResultStoreCallback implements ValueCallback {
  // Selects which handler receives the value.
  public final int kind;
  public final Object target;

  public ResultStoreCallback(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void onValue(Object obj) {
    switch (this.kind) {
      case 0:
        h0.d((h0) this.target, (h5_2) obj);
        return;
      default:
        ResultStore store = (ResultStore) this.target;
        ResultEntry value = (ResultEntry) obj;
        String str = ResultStore.TAG;
        // The entry is stored under its own key, replacing any earlier entry for that key, and the
        // put happens before notifyResult so the store already holds it when notification runs.
        ResultKey resultKey = value.key;
        store.results.put(resultKey, value);
        store.notifyResult(resultKey);
        return;
    }
  }
}
