package onboarding.genderselection.view

/**
 * Loading flag the fragment maps to progress visibility and button enablement.
 */
internal data class GenderSelectionState(
    val isLoading: Boolean,
)
