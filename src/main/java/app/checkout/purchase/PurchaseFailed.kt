/*
 * Singleton status for a failed purchase or a failed challenge.
 */
package app.checkout.purchase

object PurchaseFailed : PurchaseStatusRepository.PurchaseStatus
