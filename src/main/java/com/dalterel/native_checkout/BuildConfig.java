/**
 * The native checkout module's build settings (written out in the form the Android build generates).
 */
package com.dalterel.native_checkout;

public final class BuildConfig {
  // The payment screen keeps the window secure (no screenshots) while it shows card details.
  public static final boolean SECURE_FLAG_ENABLED = true;
}
