/*
 * Logs an OpenLinkException for the URL under the "LegalInfo" tag. It then emits a ShowDialog
 * event whose title, message and button text come from string resources.
 */
package app.ui

import app.logging.LogRegistry
import com.dalterel.account.legalInfo.LegalInfoViewModel
import com.dalterel.account.mainAccount.view.OpenLinkException
import com.dalterel.lystapp.R

internal object OpenLinkErrorContinuation {
    internal suspend fun openLinkError(
        url: String,
        model: LegalInfoViewModel,
    ) {
        LogRegistry.Logger.error(
            "LegalInfo",
            OpenLinkException(url),
        )
        val event = LegalInfoEvent.ShowDialog(
            model.context.getString(R.string.open_link_failed_title),
            model.context.getString(R.string.open_link_failed_description),
            model.context.getString(R.string.open_link_failed_positive_button),
        )
        // The dialog event is emitted only after logging has returned.
        model.mutableEvents.emit(event)
    }
}
