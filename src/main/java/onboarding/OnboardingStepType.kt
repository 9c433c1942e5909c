package onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The mapper never produces StylesSelector or ZaltaZoPreferences. Only the filter adds the
 * marketing step.
 */
@Parcelize
enum class OnboardingStepType : Parcelable {
    GenderSelector,
    ZaltaZoPreferences,
    StylesSelector,
    BrandsSelector,
    Complete
}
