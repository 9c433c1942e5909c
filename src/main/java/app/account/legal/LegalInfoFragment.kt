package app.account.legal

/** The name the account screen opens the legal info screen by. */
typealias LegalInfoFragment = app.ui.LegalInfoFragment
