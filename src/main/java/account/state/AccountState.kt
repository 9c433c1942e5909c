package account.state

/**
 * userId and appVersion may be null. Every display string is non-null.
 */
data class AccountState(
    val userId: String?,
    val isIconAvailable: Boolean,
    val appVersion: String?,
    val screenTitle: String,
    val genderValue: String,
    val selectedCountry: String,
    val logoutButtonText: String,
)
