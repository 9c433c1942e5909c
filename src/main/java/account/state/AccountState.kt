package account.state

/**
 * versionName may be null. Every display string is non-null.
 */
data class AccountState(
    val versionName: String?,
    val title: String,
    val selectedGender: String,
    val selectedCountry: String,
    val signOutText: String,
    val showOrderHistory: Boolean,
)
