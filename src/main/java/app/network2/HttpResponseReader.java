/*
 * Wraps an open HttpURLConnection so a caller can check its outcome and then disconnect it through
 * Closeable. A 2xx response yields no error message; any other response, or a failure reading the
 * status, yields text built from the URL, status code and error body.
 */
package app.network2;

import com.airbnb.lottie.utils.Logger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpResponseReader implements Closeable {
  public final HttpURLConnection connection;

  public HttpResponseReader(HttpURLConnection httpURLConnection) {
    this.connection = httpURLConnection;
  }

  /**
   * Each line of the error body is appended with a trailing newline, so a two-line body "a" and
   * "b" becomes "a\nb\n".
   */
  public static String readErrorStream(HttpURLConnection httpURLConnection) throws IOException {
    BufferedReader bufferedReader =
        new BufferedReader(new InputStreamReader(httpURLConnection.getErrorStream()));
    StringBuilder sb = new StringBuilder();
    try {
      while (true) {
        String readLine = bufferedReader.readLine();
        if (readLine == null) {
          break;
        }
        sb.append(readLine);
        sb.append('\n');
      }
      return sb.toString();
    } finally {
      // Errors from closing the reader are swallowed so they cannot replace the body already built
      // or an exception from reading it.
      try {
        bufferedReader.close();
      } catch (Exception unused) {
      }
    }
  }

  /**
   * Closing only disconnects; any stream already handed out is not closed here.
   */
  @Override
  public final void close() {
    this.connection.disconnect();
  }

  // Returns null for a 2xx response, otherwise a description of the failure.
  public final String getErrorMessage() {
    boolean z;
    try {
      // Integer division by 100 keeps the hundreds digit: 204 gives 2 and counts as success, while
      // 304 gives 3 and does not.
      if (this.connection.getResponseCode() / 100 == 2) {
        z = true;
      } else {
        z = false;
      }
    } catch (IOException unused) {
      // Failing to read the status code is treated as a failed response, not rethrown.
      z = false;
    }
    try {
      if (z) {
        return null;
      }
      HttpURLConnection httpURLConnection = this.connection;
      String message = "Unable to fetch " + httpURLConnection.getURL() + ". Failed with " +
          httpURLConnection.getResponseCode() + "\n" + readErrorStream(httpURLConnection);
      return message;
    } catch (IOException e) {
      // An IOException while building the message is logged and its own message returned instead,
      // so callers still get a non-null result for a failure.
      Logger.warning("get error failed ", e);
      return e.getMessage();
    }
  }
}
