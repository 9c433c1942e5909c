package app.account.gender

import account.gender.GenderResult

/** The gender screen: the profile's current gender and whether a change is being saved. */
data class GenderSelectionState(val loading: Boolean, val selected: GenderResult)
