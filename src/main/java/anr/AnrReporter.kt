/*
 * Checks the ActivityManager's error-state processes for a not-responding entry with this app's
 * uid. When one is found, it sends the main thread's stack as a JSON array of frame strings.
 * lastStack keeps the last stack sent, so an unchanged stack is not sent again. A failure recorded
 * by CrashShield stops further checks.
 */
package anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation
import app.crash.CrashShield
import diagnostics.AnrFiles
import diagnostics.AnrReport
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray
import scheduling.Limiter

object AnrReporter {
    @JvmField
    val uid = Process.myUid()

    @JvmField
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmField
    var lastStack = ""

    @JvmField
    val limiter = Limiter(1)

    @JvmStatic
    fun reportMainThreadAnr(manager: ActivityManager) {
        if (CrashShield.isReported(AnrReporter::class.java)) {
            return
        }

        try {
            // Null when no process is in an error state, hence the check below.
            val errorStates = manager.processesInErrorState
            if (errorStates != null) {
                for (info in errorStates) {
                    // Condition 2 marks a process that is not responding.
                    if (info.condition == 2 && info.uid == uid) {
                        val mainThread = Looper.getMainLooper().thread
                        val trace = mainThread.stackTrace
                        val array = JSONArray()

                        for (element in trace) {
                            array.put(element.toString())
                        }

                        val json = JSONArrayInstrumentation.toString(array)
                        // Sends only when the stack differs from the last one sent and AnrFiles
                        // allows it for this thread. lastStack is updated before sending.
                        if (json != lastStack && AnrFiles.isSafeToReport(mainThread)) {
                            lastStack = json
                            AnrReport(info.shortMsg, json).send()
                        }
                    }
                }
            }
        } catch (exception: Throwable) {
            // Any failure, from the system call or from sending, goes to CrashShield instead of
            // propagating.
            CrashShield.report(AnrReporter::class.java, exception)
        }
    }
}
