/*
 * Callback that writes a fixed label and progress value into the loading panel; the cast throws if
 * the progress bar view is not a LinearProgressIndicator.
 */
package app.allstores

import com.google.android.material.progressindicator.LinearProgressIndicator
import com.dalterel.product_details.all_stores_comparison.view.AllStoresFragment

internal class ProgressUpdate(
    private val progress: Int,
    private val fragment: AllStoresFragment,
    private val text: String,
) :
    Function0<Unit> {
    override fun invoke() {
        fragment.binding.allStoresLoading.description.text = text
        (fragment.binding.allStoresLoading.progressBar as LinearProgressIndicator).progress = progress
    }
}
