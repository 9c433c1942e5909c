/*
 * Sets the state's GDPR, CCPA and omnibus flags from the model's providers, keeping the existing
 * title.
 */
package app.ui

import app.legalinfo.CookieConsentType
import com.dalterel.account.legalInfo.LegalInfoViewModel

internal object ViewCreatedContinuation {
    internal suspend fun viewCreated(model: LegalInfoViewModel) {
        // For example, Unknown shows only cookie settings, Granted shows only CCPA rights, and
        // NotRequired hides both.
        val (showGdpr, showCcpa) = when (model.cookieConsentTypeProvider()) {
            CookieConsentType.NotRequired -> Pair(false, false)
            CookieConsentType.Granted -> Pair(false, true)
            CookieConsentType.Unknown -> Pair(true, false)
        }
        model.mutableState.apply {
            // copy keeps screenTitle from the current value and replaces just the three flags.
            value = value.copy(
                showGdpr = showGdpr,
                showCcpa = showCcpa,
                showOmnibusDirectiveItems = model.omnibusDirectiveProvider().show,
            )
        }
    }
}
