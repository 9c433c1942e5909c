/*
 * Singleton actions that a quick filter pill carries as its state, made Parcelable through the
 * parcelize plugin.
 */
package app.feed.listeners

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class QuickFilterAction : Parcelable {
    @Parcelize
    object ResetAction : QuickFilterAction()

    @Parcelize
    object ApplyAction : QuickFilterAction()

    @Parcelize
    object Default : QuickFilterAction()
}
