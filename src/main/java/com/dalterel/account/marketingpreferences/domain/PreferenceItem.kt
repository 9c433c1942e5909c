package com.dalterel.account.marketingpreferences.domain

/** The marketing preferences as the screen lists them: each choice, and one switch for all of a channel. */
sealed class PreferenceItem {
    data class Option(val id: String, val enabled: Boolean, val displayedName: String, val type: PreferenceType) : PreferenceItem()

    data class SelectAll(val enabled: Boolean, val title: String, val type: PreferenceType) : PreferenceItem()
}
