/*
 * Implements four unrelated callbacks with small stateless bodies. They report whether a cursor
 * has rows, switch AppState debug mode on, take no action on events, and build a filter that
 * matches all text.
 */
package app.internal;

import android.database.Cursor;

import app.transport.db.TransportDatabase;
import app.ui2.ReportingConfig;
import s8.Logger;
import t1.Text;
import xb.Event;
import xb.Listeners;
import y1.FilterOptions;
import y1.FilterResult;
import y1.Filterable;
import kotlin.jvm.internal.Intrinsics;

public final class ResultHandler implements ReportingConfig.ReportingCallback, TransportDatabase.Callback, Listeners.Observer, Filterable {

  @Override
  public Object apply(Object obj) {
    Cursor cursor = (Cursor) obj;
    Logger logger = TransportDatabase.logger;
    boolean hasRows = false;
    // Any count above zero gives true, and an empty cursor gives false. The cursor is not closed
    // here.
    if (cursor.getCount() > 0) {
      hasRows = true;
    }
    return Boolean.valueOf(hasRows);
  }

  @Override
  public void onDebugModeChanged(boolean enabled) {
    // False does not reset the flag, so once debug mode is on it stays on.
    if (enabled) {
      AppState.debugMode = true;
      return;
    }
    AppState appState = AppState.instance;
  }

  @Override
  public void onEvent(Event event) {
  }

  @Override
  public FilterResult filter(Text text) {
    Intrinsics.checkNotNullParameter(text, "text");
    return new FilterResult(text, FilterOptions.Mode.ALL);
  }

  /**
   * Plain concatenation, for example "ab" and 'c' give "abc"; a null item gives "nullc".
   */
  public static String appendChar(String item, char c) {
    return item + c;
  }
}
