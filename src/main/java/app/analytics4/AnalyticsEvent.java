/*
 * Models one analytics event and turns it into JSON through an inner task. The outer constructor
 * takes its name from r_2.a(6). It starts the params, both JSON objects and the item list empty.
 * It sets valid by comparing the name with r_2.a of each value in r_2._values(). The inner task is
 * built against an enclosing event and reads that event's fields in its own constructor, then
 * passes the finished object to q.
 */
package app.analytics4;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.internal.r_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ov.b0_2;
import ov.p0_2;

public final class AnalyticsEvent {

    public final class AnalyticsEventTask extends b0_2 {
        public AnalyticsEventTask(Context context, int timeout) {
            super(context, timeout);
            // Keys go in a fixed order: name first, then custom_data and event_data only when
            // non-empty, then each custom param as a top-level key. A param named "name" or
            // "custom_data" therefore replaces the value written before it.
            JSONObject analyticsEventTaskObject = new JSONObject();
            try {
                analyticsEventTaskObject.put("name", AnalyticsEvent.this.name);
                if (AnalyticsEvent.this.customData.length() > 0) {
                    analyticsEventTaskObject.put("custom_data", AnalyticsEvent.this.customData);
                }
                if (AnalyticsEvent.this.eventData.length() > 0) {
                    analyticsEventTaskObject.put("event_data", AnalyticsEvent.this.eventData);
                }
                if (AnalyticsEvent.this.customParams.size() > 0) {
                    for (Map.Entry<String, Object> param : AnalyticsEvent.this.customParams.entrySet()) {
                        analyticsEventTaskObject.put(param.getKey(), param.getValue());
                    }
                }
                if (AnalyticsEvent.this.contentItems.size() > 0) {
                    JSONArray items = new JSONArray();
                    // The array is attached before it is filled, and the items put into it
                    // afterward still appear under content_items.
                    analyticsEventTaskObject.put("content_items", items);
                    Iterator it = AnalyticsEvent.this.contentItems.iterator();
                    while (it.hasNext()) {
                        // Each raw entry is cast to nv.a_2 and its b() result is added. An entry
                        // of any other type throws ClassCastException.
                        items.put(((nv.a_2) it.next()).b());
                    }
                }
                m(analyticsEventTaskObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // q runs outside the try. If any put throws JSONException, the stack trace is printed
            // and the partly built object is still passed on.
            q(analyticsEventTaskObject);
        }

        @Override
        public void a() {
        }

        @Override
        public void j(p0_2 r, ov.c_2 branch) {
        }

        @Override
        public void f(int branchErrorCode, String errorMessage) {
        }

        @Override
        public final void m(JSONObject object) throws JSONException {
            super.m(object);
            c.m(object);
        }

        @Override
        public int d() {
            return 4;
        }

        @Override
        public boolean o() {
            return true;
        }

        @Override
        public boolean g() {
            return false;
        }

        @Override
        public boolean n() {
            return true;
        }
    }

    public final HashMap<String, Object> customParams;
    public final JSONObject customData;
    public final JSONObject eventData;
    public final String name;
    public final boolean valid;
    public final ArrayList contentItems;

    public AnalyticsEvent() {
        this.name = r_2.a(6);
        this.customParams = new HashMap<>();
        this.eventData = new JSONObject();
        boolean found = false;
        this.customData = new JSONObject();
        int[] valArr = r_2._values();
        int length = valArr.length;
        int i = 0;
        // The event is valid when its name matches one of the known event names
        while (true) {
            if (i < length) {
                int val = valArr[i];
                if (this.name.equals(r_2.a(val))) {
                    found = true;
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        this.valid = found;
        this.contentItems = new ArrayList<>();
    }
}
