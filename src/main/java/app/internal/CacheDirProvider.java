package app.internal;

import android.content.Context;

import java.util.concurrent.Callable;

public final class CacheDirProvider implements Callable {

  @Override
  public final Object call() {
    Context context = AppState.applicationContext;
    if (context != null) {
      return context.getCacheDir();
    }
    // applicationContext must be initialised before this is called; otherwise it throws.
    fw.l_2.l("applicationContext");
    throw null;
  }
}
