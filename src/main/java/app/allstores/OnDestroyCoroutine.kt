/*
 * Cancels the progress timer that startLoading starts, which ends its ticks.
 */
package app.allstores

import com.dalterel.product_details.all_stores_comparison.view.AllStoresViewModel

fun AllStoresViewModel.onDestroy() {
    progressTimer.cancel()
}
