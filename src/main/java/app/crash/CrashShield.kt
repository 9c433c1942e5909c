/*
 * Records each object passed to report and, only when both enabled and the feature flag are on,
 * logs the error and sends a crash report; isReported checks the record.
 */
package app.crash

import d8.CrashReport
import app.support.checks.CommonUtils
import java.util.Collections
import java.util.WeakHashMap
import app.internal.FeatureFlags

object CrashShield {

    @JvmField
    var enabled = false

    /**
     * Entries are held weakly, so an object drops out once nothing else references it; nothing
     * here removes entries.
     */
    @JvmField
    val reportedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())

    // Remembers the failing object and, when allowed, reports the error.
    @JvmStatic
    fun report(from: Any, e: Throwable) {
        // While disabled nothing is recorded, so isReported stays false for every later object.
        if (!enabled) return
        reportedObjects.add(from)
        if (FeatureFlags.isCrashShieldEnabled) {
            CommonUtils.logFacebookError(e)
            CrashReport(
                e,
                CrashReport.Source.CrashShield
            ).send()
        }
    }

    @JvmStatic
    fun isReported(obj: Any) = obj in reportedObjects
}
