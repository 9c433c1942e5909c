/*
 * Copies each emitted preferences list into the adapter and redraws every row.
 */
package account.marketingpreferences.view

internal suspend fun MarketingPreferencesFragment.observeState() {
        viewModel.state.collect { state ->
            adapter.items = state.preferences
            adapter.notifyDataSetChanged()
        }
    }
