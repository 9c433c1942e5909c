/**
 * The data-lake module's build settings (written out in the form the Android build generates).
 */
package app.constants;

public final class BuildConfig {
  // Events are stored and uploaded; with false they are only logged.
  public static final boolean SEND_ENABLED = true;
  // After an upload the sent rows are cleared; with true only the uploaded rows are marked sent.
  public static final boolean KEEP_SENT_EVENTS = false;
}
