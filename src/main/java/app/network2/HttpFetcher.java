/*
 * Issues a GET request for a URL string through Firebase Performance and New Relic wrappers and
 * returns a reader that owns the open connection.
 */
package app.network2;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

@Instrumented
public final class HttpFetcher {
  /**
   * A malformed URL or failed connection surfaces as an IOException, since MalformedURLException
   * is one.
   */
  public static HttpResponseReader fetch(String str) throws IOException {
    URL url = new URL(str);
    URLConnection openConnection = url.openConnection();
    // The plain connection is wrapped by New Relic first and then Firebase Performance, and the
    // result must be an HttpURLConnection for the cast to work.
    HttpURLConnection httpURLConnection = (HttpURLConnection) (URLConnection)
        FirebasePerfUrlConnection.instrument(URLConnectionInstrumentation.openConnection(openConnection));
    httpURLConnection.setRequestMethod("GET");
    httpURLConnection.connect();
    // The connection stays open; the caller must close the reader to disconnect it.
    return new HttpResponseReader(httpURLConnection);
  }
}
