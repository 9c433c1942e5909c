/*
 * Runs secureInput, with thirty zero features, through PurchaseAuthenticationApi's
 * MTML_INTEGRITY_DETECT and treats any label but "none" as a violation. Errors are reported to
 * CrashShield, and while CrashShield.isReported(this) holds the method returns false without
 * running the model.
 */
package app.integrity

import app.crash.CrashShield

import com.newrelic.agent.android.instrumentation.Instrumented

import app.ml.PurchaseAuthenticationApi

@Instrumented
object IntegrityChecker {
    @JvmField
    var isInitialized = false

    @JvmField
    var isEnabled = false

    fun isViolation(secureInput: String): Boolean {
        if (CrashShield.isReported(this)) return false
        try {
            // Stays null when the detection is skipped or fails
            var integrityDetect: String? = null
            if (!CrashShield.isReported(this)) {
                try {
                    val input = FloatArray(30)
                    for (i in input.indices) {
                        input[i] = 0.0F
                    }

                    // A null result, or a null first entry, defaults to "none", meaning no
                    // violation.
                    integrityDetect = PurchaseAuthenticationApi.processFeatures(
                        PurchaseAuthenticationApi.Feature.MTML_INTEGRITY_DETECT,
                        arrayOf(input),
                        arrayOf(secureInput)
                    )?.get(0) ?: "none"
                } catch (e: Throwable) {
                    CrashShield.report(this, e)
                }
            }
            return integrityDetect != "none"
        }catch (e : Throwable){
            // A failure outside the model call is reported and answered as false.
            CrashShield.report(this, e)
        }
        return false
    }
}
