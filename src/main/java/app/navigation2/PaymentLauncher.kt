/*
 * Starts a payment from a MonitoredActivity, with a flag choosing Google Pay.
 */
package app.navigation2

import app.util2.MonitoredActivity

interface PaymentLauncher {
    fun launchPayment(activity: MonitoredActivity, isGooglePay: Boolean)
}
