// Stand-in for Hilt's ApplicationContextModule (dagger.hilt.android.internal.modules), whose
// context field and provide methods are package-private. The written-out DI graph (app.di.AppComponent)
// reads the application context from it as field `a`.
package kv;

import android.content.Context;

public final class a_2 {
    public final Context a;

    public a_2(Context applicationContext) {
        this.a = applicationContext;
    }
}
