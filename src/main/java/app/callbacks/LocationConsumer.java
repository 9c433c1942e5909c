/*
 * Adapts a Consumer callback to o_2.b, casting each accepted value to a Location and passing it
 * with the stored target.
 */
package app.callbacks;

import android.location.Location;

import app.core.o_2;

import java.util.function.Consumer;

public final class LocationConsumer implements Consumer {
  public final o_2 target;

  public LocationConsumer(o_2 target) {
    this.target = target;
  }

  @Override
  public final void accept(Object obj) {
    o_2.b(this.target, (Location) obj);
  }
}
