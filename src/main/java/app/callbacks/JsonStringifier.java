/*
 * Turns a JsonConvertible into JSON text by taking the object from its forJsonPut and stringifying
 * it.
 */
package app.callbacks;

import app.json.JsonConvertible;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONObject;

public final class JsonStringifier {
  public static String toJsonString(JsonConvertible<JSONObject> jsonSerializable) {
    String jSONObject;
    JSONObject jsonObject = jsonSerializable.forJsonPut();
    // A real JSONObject goes through the New Relic instrumentation's toString; any other result
    // falls back to its own toString.
    if (!(jsonObject instanceof JSONObject)) {
      jSONObject = jsonObject.toString();
    } else {
      jSONObject = JSONObjectInstrumentation.toString(jsonObject);
    }
    return jSONObject;
  }
}
