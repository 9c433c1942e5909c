package app.allstores

import com.dalterel.lystapp.R
import com.dalterel.product_details.all_stores_comparison.view.AllStoresViewModel
import kotlin.random.Random

suspend fun AllStoresViewModel.startLoading() {
    progressTimer.start()
    // Each tick advances the progress by a random step and stops the timer once past 79
    progressTimer.tick {
        // Adds 0 to 19 per tick, so a tick can leave progress unchanged.
        val progress = _state.value.progress + Random.nextInt(20)
        _state.value = _state.value.copy(
            loadingState = AllStoresViewModel.LoadingState.Initial,
            progress = progress,
            loadingLabel = resourceProvider.getFormattedString(R.string.all_stores_loading_label, ((progress / 100f) * 498).toInt())
        )

        // The last tick can reach at most 79 + 19 = 98, so only onFirstLaunch sets 100.
        if (progress > 79) {
            progressTimer.cancel()
        }
    }
}
