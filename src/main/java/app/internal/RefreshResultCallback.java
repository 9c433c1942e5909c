/*
 * Copies token refresh fields from a response's JSON into a shared RefreshResult when a refresh
 * completes; without a JSON body the result stays unchanged.
 */
package app.internal;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshResultCallback implements MarketingPreference.PreferenceItem {

  public final MarketingPreferencesFragment.RefreshResult refreshResult;

  public RefreshResultCallback(MarketingPreferencesFragment.RefreshResult refreshResult) {
    this.refreshResult = refreshResult;
  }

  @Override
  public final void onRefreshComplete(d0_2 response) {
    MarketingPreferencesFragment.RefreshResult result = this.refreshResult;
    Intrinsics.checkNotNullParameter(result, "$refreshResult");
    JSONObject json = response.d;
    if (json != null) {
      // Missing keys overwrite earlier values with defaults: an empty string, 0 or 0L.
      // graph_domain is the exception and falls back to null.
      result.accessToken = json.optString("access_token");
      result.expiresAt = json.optInt("expires_at");
      result.expiresIn = json.optInt("expires_in");
      result.dataAccessExpirationTime = json.optLong("data_access_expiration_time");
      result.graphDomain = json.optString("graph_domain", null);
    }
  }
}
