/*
 * Collects stored ANR report files, keeps the valid ones, sorts them with AnrReportComparator and
 * uploads up to five under "anr_reports". The callback gets the whole sorted list. Nothing runs if
 * CrashShield has recorded a failure or JsonMaps is disabled.
 */
package anr

import app.crash.CrashShield
import diagnostics.AnrFileFilter
import diagnostics.AnrFiles
import diagnostics.AnrReport
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import app.ui2.JsonMaps

object PendingAnrUploader {
    @JvmField
    val inProgress = AtomicBoolean(false)

    @JvmStatic
    fun upload() {
        if (CrashShield.isReported(PendingAnrUploader::class.java)) {
            return
        }

        try {
            if (JsonMaps.isDisabled()) {
                return
            }

            // A missing directory or a null listing gives an empty array, so an empty batch is
            // still uploaded.
            val files = AnrFiles.directory()?.listFiles(AnrFileFilter()) ?: emptyArray()
            val reports = files.map { AnrReport(it) }.filter { it.isValid() }.sortedWith(AnrReportComparator())
            val batch = JSONArray()

            // At most five reports are sent per batch.
            for (i in 0 until reports.size.coerceAtMost(5)) {
                batch.put(reports[i])
            }

            AnrFiles.upload("anr_reports", batch, AnrUploadCallback(reports))
        } catch (exception: Throwable) {
            CrashShield.report(PendingAnrUploader::class.java, exception)
        }
    }
}
