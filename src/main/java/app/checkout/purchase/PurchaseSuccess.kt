/*
 * Singleton status for a fulfilled, pending or successfully challenged purchase.
 */
package app.checkout.purchase

object PurchaseSuccess : PurchaseStatusRepository.PurchaseStatus
