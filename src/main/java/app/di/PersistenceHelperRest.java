package app.di;

import android.database.sqlite.SQLiteDatabase;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import java.util.List;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * First-commit members of PersistenceHelper (moved here unchanged): library internals merged into
 * the class that name classes still missing. Move each back into PersistenceHelper once what it
 * names exists. This file is left out of the build.
 */
public final class PersistenceHelperRest implements b8.n_2.a_2, d9.t_2.a_2 {
    public static int[] _values()
    {
        // The argument 24 equals the number of codes that commerceTypeName maps.
        return w.h_2.d(24);
    }

    @Override
    public void d(boolean enabled)
    {
        // Passing false never clears l7.v_2.p; it only reads l7.v_2.a into a local.
        if (enabled) {
            l7.v_2.p = true;
        } else {
            l7.v_2 instance = l7.v_2.a;
        }
    }

    @Override
    public Object apply(Object obj)
    {
        // A non-database argument fails here with ClassCastException.
        SQLiteDatabase database = (SQLiteDatabase) obj;
        s8.b_2 storeConstant = d9.t_2.f;
        String[] args = new String[0];
        // For any non-null database the instanceof test is true, so the query runs through
        // SQLiteInstrumentation. A null obj reaches database.rawQuery and throws
        // NullPointerException. DISTINCT lists a context with several events once, and contexts
        // with no events are left out.
        return (List) d9.t_2.r(!(database instanceof SQLiteDatabase) ? database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", args) : SQLiteInstrumentation.rawQuery(database, "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", args), new d9.k_2(0));
    }
}
