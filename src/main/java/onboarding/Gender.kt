/*
 * Parcelable gender values; BOTH, whether on a step or as the choice, matches every step.
 */
package onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class Gender : Parcelable {
    MAN,
    WOMAN,
    BOTH
}
