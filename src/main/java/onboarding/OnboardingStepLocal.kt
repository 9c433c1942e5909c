package onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a step can be saved and restored. Only DefaultStepFilter sets
 * zaltaZoScreenType.
 */
@Parcelize
data class OnboardingStepLocal(
    val step: OnboardingStepType,
    val gender: Gender,
    val title: String?,
    val loadingTitle: String?,
    val loadingSubtitles: String?,
    val loadingFooter: String?,
    val zaltaZoScreenType: ZaltaZoScreenType? = null,
) : Parcelable
