/*
 * Groups a startup callback that registers report collectors with small static int-to-string
 * lookups and two delegating factory hooks. onResult is the only method that changes shared state:
 * it adds three registrations to ReportRegistry when it is called with true and the feature flag
 * is on. The lookup methods map small codes to fixed strings and differ in how they treat an
 * unknown code.
 */
package app.startup;

import android.util.JsonReader;

import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.List;

import common.HashCombiner;
import components.ConfigParserCallback;
import components.ConfigRequest;
import crash.CrashReportCollector;
import errors.ErrorReportCollector;
import app.internal.FeatureFlags;
import json.JsonConfigParser;
import app.ui2.ReportRegistration;
import app.ui2.ReportRegistry;
import app.ui2.ReportingConfig;

public final class CrashReportingInitializer implements ReportingConfig.ReportingCallback, JsonConfigParser.JsonConfigCallback, ConfigParserCallback {

    /**
     * Adds i to the list's hash and multiplies the sum by i1 in int arithmetic, wrapping on
     * overflow. For a list hashing to 10 with i = 3 and i1 = 31, the result is (10 + 3) * 31 =
     * 403.
     */
    public static int combineHash(List list, int i, int i1) {
        return (list.hashCode() + i) * i1;
    }

    // Registers crash, error and ANR reporting once the check has passed and the flag is on.
    @Override
    public void onResult(boolean z) {
        // Order matters because of short-circuiting: when z is false the flag is never read and
        // nothing is registered.
        if (z && FeatureFlags.isEnabled()) {
            ReportingConfig.ReportType crashReport = ReportingConfig.ReportType.CrashReport;
            CrashReportCollector crashReportCollector = new CrashReportCollector();
            ReportRegistry.register(new ReportRegistration(crashReportCollector, crashReport));
            ReportingConfig.ReportType errorReport = ReportingConfig.ReportType.ErrorReport;
            ErrorReportCollector errorReportCollector = new ErrorReportCollector();
            ReportRegistry.register(new ReportRegistration(errorReportCollector, errorReport));
            ReportingConfig.ReportType anrReport = ReportingConfig.ReportType.AnrReport;
            // The ANR report type is registered with a HashCombiner as its collector, not with a
            // dedicated report collector.
            HashCombiner hashCombiner = new HashCombiner();
            ReportRegistry.register(new ReportRegistration(hashCombiner, anrReport));
        }
    }

    public static String dateFormatPattern(int i) {
        if (i == 1) {
            return "yyyy-MM-dd";
        }
        if (i == 2) {
            return "yyyy-MM-dd kk:mm:ss";
        }
        if (i == 3) {
            return "MM-dd kk:mm:ss.SSS";
        }
        if (i != 4) {
            // A code outside 1 to 4 throws a NullPointerException, since throwing null does so.
            throw null;
        }
        return "h:mm a";
    }

    public static String departmentName(int i) {
        if (i == 1) {
            return "MENSWEAR";
        }
        if (i == 2) {
            return "WOMENSWEAR";
        }
        if (i == 3) {
            return "UNKNOWN";
        }
        // Any code other than 1 to 3, including 0 and negatives, yields the four-letter string
        // "null", not a null reference.
        return "null";
    }

    public static String stockBadgeName(int i) {
        if (i == 1) {
            return "LOW_STOCK";
        }
        if (i == 2) {
            return "OUT_OF_STOCK";
        }
        if (i == 3) {
            return "ON_SALE";
        }
        if (i == 4) {
            return "TRENDING";
        }
        return "null";
    }

    /**
     * Same mapping and fallback as departmentName.
     */
    public static String productGenderName(int i) {
        if (i == 1) {
            return "MENSWEAR";
        }
        if (i == 2) {
            return "WOMENSWEAR";
        }
        if (i == 3) {
            return "UNKNOWN";
        }
        return "null";
    }

    @Override
    public Object create(ConfigRequest request) {
        return RemoteConfigRegistrar.a(request);
    }

    @Override
    public Object readJson(JsonReader jsonReader) {
        // Parsing is delegated entirely to JsonConfigParser.parse, and its result is returned as
        // is.
        return JsonConfigParser.parse(jsonReader);
    }
}
