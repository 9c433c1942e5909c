/*
 * Stores one event with its payload and metadata rows in a SQLite event store and returns the new
 * event row id, or -1 when the database has reached its size limit. apply takes the open database
 * and reads the three captured objects, which the constructor only stores: the first supplies the
 * size check and the context lookup, the second the event, the third its transport context. Rows
 * are written in the order transport_contexts (only when the context is new), events,
 * event_payloads (only for oversized payloads) and event_metadata, and each child row points at
 * the event id.
 */
package app.transport.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.transport.db.t_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/**
 * Lines moved unchanged out of EventInsertTask: the shrinker had merged this lambda of the
 * Google datatransport event store (SQLiteEventStore's event insert, shrunken d9/v8/z8/g9 names)
 * into the splash screen's deferred app-link handler. Nothing in the project calls it, and its
 * library classes are not on the class path, so this file stays out of the build.
 */
public final class EventInsertTaskRest implements t_2.a_2 {

    /**
     * Cast to t_2 in apply; its h(), d and f serve the size check, the payload limit and the
     * CACHE_FULL call.
     */
    public final Object first;

    /**
     * Cast to v8.n_2 in apply: the event whose fields, payload and metadata fill the rows.
     */
    public final Object second;

    /**
     * Cast to v8.s in apply: the transport context that the event row's context_id points at.
     */
    public final Object third;

    public EventInsertTaskRest(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // d9.t_2.a_2
    public final Object apply(Object obj) {
        t_2 checkoutSummary = (t_2) this.first;
        v8.n_2 eventInternal = (v8.n_2) this.second;
        v8.s transportContext = (v8.s) this.third;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        // page_count times page_size is the database file size in bytes, for example 2000 pages of
        // 4096 bytes give 8192000. When that size reaches d.e(), nothing is written: f is called
        // with CACHE_FULL and the g() value, and -1 is returned.
        long simpleQueryForLong = checkoutSummary.h().compileStatement("PRAGMA page_count").simpleQueryForLong();
        if (checkoutSummary.h().compileStatement("PRAGMA page_size").simpleQueryForLong() * simpleQueryForLong >= checkoutSummary.d.e()) {
            checkoutSummary.f(1L, z8.c_2.a_2.CACHE_FULL, eventInternal.g());
            return -1L;
        }
        // An existing context row is reused. Otherwise a new one is inserted with next_request_ms
        // 0, and with extras only when c() is non-null, encoded as Base64 with default flags.
        Long findContextId = t_2.m(sQLiteDatabase, transportContext);
        long contextId;
        if (findContextId != null) {
            contextId = findContextId.longValue();
        } else {
            ContentValues contentValues = new ContentValues();
            contentValues.put("backend_name", transportContext.b());
            contentValues.put("priority", Integer.valueOf(g9.a_2.a(transportContext.d())));
            contentValues.put("next_request_ms", (Integer) 0);
            if (transportContext.c() != null) {
                contentValues.put("extras", Base64.encodeToString(transportContext.c(), 0));
            }
            contextId = sQLiteDatabase instanceof SQLiteDatabase ? SQLiteInstrumentation.insert(sQLiteDatabase, "transport_contexts", null, contentValues) : sQLiteDatabase.insert("transport_contexts", null, contentValues);
        }
        int maxPayloadBytes = checkoutSummary.d.d();
        byte[] bArr = eventInternal.d().b;
        // Payloads up to the d.d() limit are stored inline in the event row. Larger ones get an
        // empty inline payload and are split below. An empty payload is always inline.
        boolean z = bArr.length <= maxPayloadBytes;
        ContentValues contentValues2 = new ContentValues();
        contentValues2.put("context_id", Long.valueOf(contextId));
        contentValues2.put("transport_name", eventInternal.g());
        contentValues2.put("timestamp_ms", Long.valueOf(eventInternal.e()));
        contentValues2.put("uptime_ms", Long.valueOf(eventInternal.h()));
        contentValues2.put("payload_encoding", eventInternal.d().a.a);
        contentValues2.put("code", eventInternal.c());
        contentValues2.put("num_attempts", (Integer) 0);
        contentValues2.put("inline", Boolean.valueOf(z));
        contentValues2.put("payload", z ? bArr : new byte[0]);
        long insert = !(sQLiteDatabase instanceof SQLiteDatabase) ? sQLiteDatabase.insert("events", null, contentValues2) : SQLiteInstrumentation.insert(sQLiteDatabase, "events", null, contentValues2);
        if (!z) {
            // The chunk count rounds up. Example: with a limit of 1000, a 2500-byte payload gives
            // 3 rows with sequence_num 1 to 3, holding bytes 0-999, 1000-1999 and 2000-2499.
            int length = (int) Math.ceil(((double) bArr.length) / ((double) maxPayloadBytes));
            for (int i = 1; i <= length; i++) {
                byte[] copyOfRange = Arrays.copyOfRange(bArr, (i - 1) * maxPayloadBytes, Math.min(i * maxPayloadBytes, bArr.length));
                ContentValues contentValues3 = new ContentValues();
                contentValues3.put("event_id", Long.valueOf(insert));
                contentValues3.put("sequence_num", Integer.valueOf(i));
                contentValues3.put("bytes", copyOfRange);
                if (!(sQLiteDatabase instanceof SQLiteDatabase)) {
                    sQLiteDatabase.insert("event_payloads", null, contentValues3);
                } else {
                    SQLiteInstrumentation.insert(sQLiteDatabase, "event_payloads", null, contentValues3);
                }
            }
        }
        // One event_metadata row is written per entry of b(), all under the new event id.
        for (Map.Entry entry : Collections.unmodifiableMap(eventInternal.b()).entrySet()) {
            ContentValues contentValues4 = new ContentValues();
            contentValues4.put("event_id", Long.valueOf(insert));
            contentValues4.put("name", (String) entry.getKey());
            contentValues4.put("value", (String) entry.getValue());
            if (!(sQLiteDatabase instanceof SQLiteDatabase)) {
                sQLiteDatabase.insert("event_metadata", null, contentValues4);
            } else {
                SQLiteInstrumentation.insert(sQLiteDatabase, "event_metadata", null, contentValues4);
            }
        }
        // The id is boxed as a Long, matching the -1L early return.
        return Long.valueOf(insert);
    }
}
