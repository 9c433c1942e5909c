package app.di;

import retrofit2.Retrofit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * First-commit members of ValueHelpers (moved here unchanged): library internals merged into the
 * class that name classes still missing. Move each back into ValueHelpers once what it names
 * exists. This file is left out of the build.
 */
public final class ValueHelpersRest {
    public static int[] _values()
    {
        // The argument 8 equals the number of codes that conditionName maps.
        return w.h_2.d(8);
    }

    /**
     * Each set mask bit replaces one argument with null: 1 for first, 2 for second, 4 for number.
     * For example, mask 5 clears first and number but keeps second. Higher bits are ignored.
     */
    public static Object requestWithDefaults(gs.g_2 repo, String first, String second, Integer number, Continuation continuation, int mask)
    {
        if ((mask & 1) != 0) {
            first = null;
        }
        if ((mask & 2) != 0) {
            second = null;
        }
        if ((mask & 4) != 0) {
            number = null;
        }
        return repo.d(first, second, number, continuation);
    }
}
