/*
 * Requests one current fix from the named provider with no cancellation signal, delivering the
 * result to the LocationConsumer on the given executor.
 */
package app.callbacks;

import android.location.LocationManager;

import java.util.concurrent.Executor;

public final class LocationRequester {
  public static void requestCurrentLocation(LocationManager locationManager, String str,
      Executor executor, LocationConsumer locationConsumer) {
    locationManager.getCurrentLocation(str, null, executor, locationConsumer);
  }
}
