package com.dalterel.account.marketingpreferences.domain

/** The user's marketing preferences after loading or changing them, or the failure to. */
sealed class ToggleResult {
    data class Success(val items: List<PreferenceItem>) : ToggleResult()

    object Failure : ToggleResult()
}
