/*
 * Which marketing opt-in screen to show: email, push, both, or none.
 */
package onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ZaltaZoScreenType : Parcelable {
    EMAIL,
    PUSH,
    BOTH,
    NONE
}
