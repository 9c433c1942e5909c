/*
 * Asks a remote endpoint whether automatic event setup is enabled and queues the answer for
 * FeatureFlags. The request is sent only when CrashShield has not flagged FeatureFlags, the
 * feature config is enabled, the remote config for the current app id is enabled, and an
 * advertiser id is available. The answer and the constructor's timestamp are written into the
 * shared FeatureFlags.result object, which is then submitted to FeatureFlags.queue. Any throwable
 * is reported to CrashShield under FeatureFlags.
 */
package app.internal;

import android.content.Context;
import android.os.Bundle;

import app.crash.CrashShield;
import app.ui2.AdvertisingInfo;
import app.ui2.ConfigRepository;
import app.ui2.RemoteConfig;

import org.json.JSONObject;

public final class AutoEventSetupTask implements Runnable {

  /**
   * Set when the task is created, not when the request runs, and copied into the result as its
   * timestamp.
   */
  public final long timestamp;

  public AutoEventSetupTask(long timestamp) {
    this.timestamp = timestamp;
  }

  @Override
  public final void run() {
    long timestamp = this.timestamp;
    if (!CrashShield.isReported(FeatureFlags.class)) {
      try {
        if (FeatureFlags.config.isEnabled()) {
          ConfigRepository configRepository = ConfigRepository.instance;
          RemoteConfig remoteConfig = ConfigRepository.getRemoteConfig(AppState.getAppId(), false);
          if (remoteConfig != null && remoteConfig.enabled) {
            Context context = AppState.getContext();
            AdvertisingInfo advertisingInfo = AdvertisingInfo.instance;
            AdvertisingInfo fromContext = AdvertisingInfo.Companion.fromContext(context);
            String advertiserId = null;
            if (!(fromContext == null || fromContext.getAdvertiserId() == null)) {
              advertiserId = fromContext.getAdvertiserId();
            }
            // With no advertiser id, no request is made and nothing is submitted, but the fetching
            // flag is still cleared below.
            if (advertiserId != null) {
              Bundle parameters = new Bundle();
              parameters.putString("advertiser_id", advertiserId);
              parameters.putString("fields", "auto_event_setup_enabled");
              String version = MarketingPreference.version;
              MarketingPreference request = MarketingPreference.Builder.newGraphRequest(null, "app", null);
              request.parameters = parameters;
              JSONObject body = request.execute().b;
              if (body != null) {
                FeatureFlags.Result result = FeatureFlags.result;
                // A body without the field reads as false.
                result.autoEventEnabled = body.optBoolean("auto_event_setup_enabled", false);
                result.timestamp = timestamp;
                FeatureFlags.queue.submit(result);
              }
            }
          }
        }
        // Reached on every normal path, including skipped requests; if anything throws, the catch
        // runs instead and the flag stays set.
        FeatureFlags.fetching.set(false);
      } catch (Throwable th) {
        CrashShield.report(FeatureFlags.class, th);
      }
    }
  }
}
