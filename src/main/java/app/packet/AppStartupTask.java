/*
 * Runs crash-reporting setup once a reporting config answers, and also holds small static helpers
 * for string building, parcel writes, null checks and int-to-name mappings. When enabled,
 * onCompleted installs a process-wide uncaught exception handler under CrashHandler.LOCK. Then, if
 * the CrashShield report type is on, it turns each valid stored instrument report into a request,
 * batches them and runs the batch on the app executor. The static helpers share no state with each
 * other or with the reporting path.
 */
package app.packet;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.crash.CrashShield;
import app.crash.handler.CrashHandler;
import app.crash.instrument.InstrumentFiles;
import app.crash.instrument.InstrumentReport;
import app.crash.instrument.ReportFileFilter;
import app.crash.instrument.ReportUploadCallback;
import app.crash.threads.ThreadChecks;
import app.deeplink.MarketingParamsSource;
import app.feed6.CategoryFeedContainer;
import app.filters2.AdvancedFilters;
import app.internal.ApiRequest;
import app.internal.AppState;
import app.internal.FeatureFlags;
import app.internal.Money;
import app.internal.ProductSummary;
import app.navigation.Analytics;
import app.navigation.NavigationController;
import app.navigation2.DesignerInfo;
import app.support.checks.CommonUtils;
import app.support.checks.NullChecks;
import app.tasks.TaskRegistry;
import app.ui2.JsonMaps;
import app.ui2.ReportingConfig;
import app.ui2.RequestChecks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.dalterel.lystapp.R;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppStartupTask implements ReportingConfig.ReportingCallback, Continuation {
    /**
     * String concatenation calls the fragment's toString, or inserts "null" if fragment is null.
     */
    public static String concat(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    /**
     * Writes the count first so a reader knows how many items follow; the caller must then write
     * each element from the returned iterator, in order.
     */
    public static Iterator writeSizeAndIterate(List list, Parcel parcel) {
        parcel.writeInt(list.size());
        return list.iterator();
    }

    /**
     * A zero value counts as missing: the exception gets a message built by NullChecks, and its
     * stack trace goes through NullChecks.sanitizeStackTrace before it is thrown.
     */
    public static void throwIfZero(int value, String message) {
        if (value == 0) {
            NullPointerException nullPointerException = new NullPointerException(NullChecks.buildMessage(message));
            NullChecks.sanitizeStackTrace(NullChecks.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    /**
     * Replaces any existing entry under the same key.
     */
    public static void putEntry(int code, String message, HashMap map, String key) {
        map.put(key, new PurchaseAuthenticationApi(code, message));
    }

    /**
     * Checks run in argument order, so the first null value's name is the one reported and later
     * values are not checked.
     */
    public static void checkParameters(String value, String name, String value2, String name2, String value3, String name3) {
        NullChecks.checkNotNull(value, name);
        NullChecks.checkNotNull(value2, name2);
        NullChecks.checkNotNull(value3, name3);
    }

    @Override
    public void onCompleted(boolean enabled) {
        // A false result leaves the handler, reporting and thread checks untouched.
        if (enabled) {
            // The lock makes the check of CrashHandler.instance and the handler installation one
            // step, so two concurrent calls cannot both install a handler.
            synchronized (CrashHandler.LOCK) {
                AppState appState = AppState.INSTANCE;
                if (FeatureFlags.isEnabled()) {
                    CrashHandler.Reports.send();
                }
                if (CrashHandler.instance != null) {
                    Log.w(CrashHandler.TAG, "Already enabled!");
                } else {
                    // The current default handler is handed to the new CrashHandler before the new
                    // one replaces it as the default; a second enabled call only logs a warning.
                    Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                    CrashHandler crashHandler = new CrashHandler(defaultUncaughtExceptionHandler);
                    CrashHandler.instance = crashHandler;
                    Thread.setDefaultUncaughtExceptionHandler(crashHandler);
                }
            }
            ReportingConfig reportingConfig = ReportingConfig.INSTANCE;
            ReportingConfig.ReportType reportType = ReportingConfig.ReportType.CrashShield;
            if (ReportingConfig.isEnabled(reportType)) {
                CommonUtils.loggingEnabled = true;
                if (FeatureFlags.isEnabled() && !JsonMaps.isRestricted()) {
                    File directory = InstrumentFiles.getDirectory();
                    File[] fileArr = null;
                    // A missing directory, or a listFiles call that returns null, becomes an empty
                    // array, so the loop below does nothing.
                    if (directory == null) {
                        fileArr = new File[0];
                    } else {
                        File[] listFiles = directory.listFiles(new ReportFileFilter());
                        if (listFiles == null) {
                            fileArr = new File[0];
                        } else {
                            fileArr = listFiles;
                        }
                    }
                    ArrayList arrayList = new ArrayList();
                    for (File file : fileArr) {
                        NullChecks.checkNotNull(file, "file");
                        InstrumentReport report = new InstrumentReport(file);
                        // Invalid reports are skipped and produce no request.
                        if (report.isValid()) {
                            JSONObject jSONObject = new JSONObject();
                            // If the JSON put fails, the report is dropped without a log and the
                            // loop moves on to the next file.
                            try {
                                jSONObject.put("crash_shield", report.toString());
                                String tag = ApiRequest.TAG;
                                // The request path is the app id followed by "/instruments"; an
                                // app id of 42 gives "42/instruments".
                                String format = String.format("%s/instruments", Arrays.copyOf(new Object[]{AppState.getAppId()}, 1));
                                NullChecks.checkExpression(format, "java.lang.String.format(format, *args)");
                                arrayList.add(ApiRequest.Factory.create(null, format, jSONObject, new ReportUploadCallback(report)));
                            } catch (JSONException unused) {
                            }
                        }
                    }
                    // All requests go out as one batch; with no valid reports nothing is
                    // scheduled.
                    if (!arrayList.isEmpty()) {
                        ProductSummary productSummary = new ProductSummary(arrayList);
                        String tag2 = ApiRequest.TAG;
                        RequestChecks.validate(productSummary);
                        AsyncTaskInstrumentation.executeOnExecutor(new Money(productSummary), AppState.getExecutor(), new Void[0]);
                    }
                }
                // Set whenever the CrashShield type is enabled, even when no upload was scheduled.
                CrashShield.enabled = true;
            }
            ReportingConfig reportingConfig2 = ReportingConfig.INSTANCE;
            if (ReportingConfig.isEnabled(ReportingConfig.ReportType.ThreadCheck)) {
                int threadState = ThreadChecks.state;
            }
        }
    }

    @Override
    public Object then(Task task) {
        Object current = TaskRegistry.current;
        // The task argument is ignored and the result is always the boxed integer 403.
        return 403;
    }

    /**
     * Passes 1 and 2 through unchanged; any other value throws a NullPointerException, because
     * throw null raises one.
     */
    public static int requireKnownValue(int value) {
        if (value == 1) {
            return 1;
        }
        if (value != 2) {
            throw null;
        }
        return 2;
    }

    /**
     * Only 1 maps to a name; every other value returns the literal string "null", not a null
     * reference.
     */
    public static String itemTypeName(int value) {
        if (value == 1) {
            return "PRODUCT";
        }
        return "null";
    }

    /**
     * Maps 1 to 4 to badge names; anything else, including 0, yields the string "null".
     */
    public static String badgeName(int value) {
        if (value == 1) {
            return "LOW_STOCK";
        }
        if (value == 2) {
            return "OUT_OF_STOCK";
        }
        if (value == 3) {
            return "ON_SALE";
        }
        if (value == 4) {
            return "TRENDING";
        }
        return "null";
    }
}
