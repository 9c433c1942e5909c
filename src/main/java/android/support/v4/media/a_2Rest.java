/*
 * Gathers unrelated static helpers with three callback overrides: a Cursor step that reports
 * whether another row exists, a boolean handler that submits a task through v_2.c().execute, and a
 * failure listener that passes the exception on. d and apply override members of the nested
 * interfaces n_2.a_2 and t_2.a_2, and onFailure comes from OnFailureListener; no member keeps or
 * shares state.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui2.j0_2;
import app.ui2.n_2;

import app.core.n1_2;

import com.google.android.gms.tasks.OnFailureListener;
import com.dalterel.lystapp.R;

import app.inapp.e_2;

import app.transport.db.t_2;

import app.support.checks.b0_2;
import kotlin.jvm.internal.Intrinsics;
import app.support.checks.o_2;

import app.internal.v_2;

import com.google.firebase.platforminfo.LibraryVersionComponent;

import w.h_2;

/**
 * Members of a_2 that can't compile yet (their classes are missing), moved here unchanged; left out of the build.
 */
public final class a_2Rest implements OnFailureListener, n_2.a_2, t_2.a_2 {

    public static int[] _values() {
        return h_2.d(21);
    }

    /**
     * The o_2 is built from owner, name, signature and flags. factory is only touched by
     * getClass(), so a null factory throws NullPointerException before the reference is returned.
     */
    public static o_2 i(Class owner, String name, String signature, int flags, b0_2 factory) {
        o_2 reference = new o_2(owner, name, signature, flags);
        factory.getClass();
        return reference;
    }

    /**
     * Returns the whole builder, not just the name, so text already in clazzNameBuilder comes
     * first: a builder holding "type " yields "type " followed by the class name.
     */
    public static String j(dz.h_2 value, StringBuilder clazzNameBuilder) {
        clazzNameBuilder.append(value.getClass().getName());
        String clazzName = clazzNameBuilder.toString();
        return clazzName;
    }

    @Override
    public void d(boolean enabled) {
        if (enabled) {
            n7.a_2 instance = n7.a_2.a;
            // When g8.a_2.b returns true for n7.a_2's class, nothing is submitted.
            if (g8.a_2.b(n7.a_2.class)) {
                return;
            }
            // An Exception thrown while submitting goes to j0_2.D together with n7.a_2.b; any
            // other Throwable, including one thrown by that handler, goes to g8.a_2.a with the
            // class.
            try {
                try {
                    v_2.c().execute(new e_2(1));
                } catch (Exception exception) {
                    j0_2 utility = j0_2.a;
                    j0_2.D(n7.a_2.b, exception);
                }
            } catch (Throwable throwable) {
                g8.a_2.a(n7.a_2.class, throwable);
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        // Moves the cursor one row on and returns whether that row exists: false after the last
        // row, and on the first call when the cursor is empty.
        return Boolean.valueOf(((Cursor) obj).moveToNext());
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exception) {
        n1_2.h(exception);
    }
}
