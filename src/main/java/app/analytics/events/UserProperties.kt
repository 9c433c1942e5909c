/*
 * Holds the pending change for each user property field, and every field starts as a remove.
 */
package app.analytics.events

/**
 * Fields are mutable, and userGender carries a Department value.
 */
data class UserProperties(
    var userId: UserPropertyChange<Long?> = UserPropertyChange.Remove,
    var userGender: UserPropertyChange<Department?> = UserPropertyChange.Remove,
    var userCountry: UserPropertyChange<String?> = UserPropertyChange.Remove,
    var fensalorFlag: UserPropertyChange<String?> = UserPropertyChange.Remove,
    var isGuest: UserPropertyChange<Boolean?> = UserPropertyChange.Remove,
)
