/*
 * Returns the application's cache directory from AppState.applicationContext, and throws an
 * uninitialized-property exception if that context has not been set.
 */
package app.internal;

import android.content.Context;

import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;

public final class CacheDirProvider implements Callable {

  @Override
  public final Object call() {
    Context context = AppState.applicationContext;
    if (context != null) {
      return context.getCacheDir();
    }
    Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
    throw null;
  }
}
