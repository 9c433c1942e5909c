/*
 * Runs one of three jobs chosen by the kind given at construction. Kind 0 hides the current in-app
 * message. Kind 1 loads rules from the app's settings and enables the rules manager. Every other
 * kind restores the tracked session from default shared preferences when none is held yet. The
 * class keeps no state besides kind; each job works on shared singletons such as InAppManager,
 * RulesManager, SettingsManager and SessionTracker.
 */
package app.inapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

import app.applink.LaunchSource;
import app.applink.SessionRecord;
import app.applink.SessionTracker;
import app.crash.CrashShield;
import app.internal.AppState;
import app.platform.AppSettings;
import app.platform.DeviceIdentifiers;
import app.platform.SettingsManager;
import app.rules.Rule;
import app.rules.RulesManager;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionTask implements Runnable {
    public final int kind;

    public SessionTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                InAppManager.getInstance().hideCurrent(true);
                return;
            case 1:
                RulesManager manager = RulesManager.INSTANCE;
                // The whole rules load is skipped once CrashShield holds a report for
                // RulesManager, and any throwable is reported against the class instead of
                // escaping the runnable.
                if (!CrashShield.isReported(RulesManager.class)) {
                    try {
                        Context context = AppState.getContext();
                        DeviceIdentifiers cached = DeviceIdentifiers.cached;
                        DeviceIdentifiers identifiers = DeviceIdentifiers.Companion.get(context);
                        // Rules are only loaded when tracking is not limited
                        if (identifiers == null || !identifiers.trackingLimited) {
                            RulesManager instance = RulesManager.INSTANCE;
                            // A second guard keyed on the instance: a failure inside it is
                            // reported against the instance, and the enabled flag below is still
                            // set afterwards.
                            if (!CrashShield.isReported(instance)) {
                                try {
                                    SettingsManager settingsManager = SettingsManager.INSTANCE;
                                    AppSettings settings = SettingsManager.query(AppState.getAppId(), false);
                                    if (settings != null) {
                                        String rulesJson = settings.rulesJson;
                                        if (rulesJson != null) {
                                            try {
                                                // Existing rules are cleared before parsing, so a
                                                // JSONException, which is swallowed here, leaves the
                                                // old rules removed.
                                                Rule.getAll().clear();
                                                Rule.Companion.parse(new JSONObject(rulesJson));
                                            } catch (JSONException ignored) {
                                            }
                                        }
                                    }
                                } catch (Throwable t) {
                                    CrashShield.report(instance, t);
                                }
                            }
                            // Set whenever tracking is not limited, even when settings or
                            // rulesJson were null or parsing failed.
                            RulesManager.enabled = true;
                        }
                    } catch (Throwable t) {
                        CrashShield.report(RulesManager.class, t);
                    }
                }
                return;
            default:
                // Restores only when no session is held, so an existing session is left untouched.
                if (SessionTracker.currentSession == null) {
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppState.getContext());
                    long startTime = defaultSharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0);
                    long endTime = defaultSharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0);
                    String string = defaultSharedPreferences.getString("com.facebook.appevents.SessionInfo.sessionId", null);
                    // All three saved values must be present. A start or end time of 0, or a
                    // missing id, means there is no saved session; for example, start 1000 with
                    // end 0 leaves currentSession null.
                    if (!(startTime == 0 || endTime == 0 || string == null)) {
                        SessionRecord session = new SessionRecord(startTime, endTime);
                        session.interruptionCount = defaultSharedPreferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0);
                        LaunchSource launchSource = null;
                        SharedPreferences sourcePreferences = PreferenceManager.getDefaultSharedPreferences(AppState.getContext());
                        // The launch source is set only when the calling package key exists;
                        // otherwise sourceApp stays null.
                        if (sourcePreferences.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            String callingPackage = sourcePreferences.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null);
                            boolean openedByAppLink = sourcePreferences.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false);
                            launchSource = new LaunchSource(callingPackage, openedByAppLink);
                        }
                        session.sourceApp = launchSource;
                        // The last active time is set to the current time rather than read from
                        // preferences.
                        session.lastActiveTime = System.currentTimeMillis();
                        // UUID.fromString throws IllegalArgumentException for a malformed id, and
                        // because currentSession is assigned afterwards, it then stays null.
                        UUID fromString = UUID.fromString(string);
                        Intrinsics.checkNotNullExpressionValue(fromString, "fromString(sessionIDStr)");
                        session.sessionId = fromString;
                        SessionTracker.currentSession = session;
                        return;
                    }
                    SessionTracker.currentSession = null;
                    return;
                }
                return;
        }
    }
}
