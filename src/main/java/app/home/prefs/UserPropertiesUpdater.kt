/*
 * Copies a successful user details state onto analytics user properties: the user id, the country
 * and a department derived from gender.
 */
package app.home.prefs

import app.analytics.events.Department
import app.analytics.events.UserProperties
import app.analytics.events.UserPropertyChange
import app.consent.UserDetailsState
import kotlin.NoWhenBranchMatchedException

class UserPropertiesUpdater(private val state: UserDetailsState.Success) : Function1<UserProperties, Unit> {
    override fun invoke(userProperties: UserProperties) {
        val userId = state.userId
        userProperties.userId = if (userId != null) UserPropertyChange.Update(userId.toLong()) else UserPropertyChange.Remove
        userProperties.userCountry = UserPropertyChange.Update(state.country)
        userProperties.userGender =
            when (state.gender.ordinal) {
                0 -> UserPropertyChange.Update(Department.MENSWEAR)
                1 -> UserPropertyChange.Update(Department.WOMENSWEAR)
                2 -> UserPropertyChange.Remove
                else -> throw NoWhenBranchMatchedException()
            }
    }
}
