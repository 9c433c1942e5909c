package com.dalterel.account.mainAccount.view

import account.state.AccountAction
import account.state.AccountState
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.LogRegistry
import app.prefs.PreferencesStore
import app.user3.Result
import app.util2.StringResolver
import com.dalterel.lystapp.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import onboarding.Gender
import user.profilecache.UserProfileCacheActor
import java.util.Locale

/**
 * The account screen: the user's gender and country from the profile, the app's version, and the
 * sign-out (or, for a guest, sign-in) button. Each tap becomes one [AccountAction] on [events].
 */
class AccountViewModel(
    private val context: Context,
    private val strings: StringResolver,
    private val sharedPreferences: PreferencesStore,
    private val userProfileCache: UserProfileCacheActor,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /** Set by the fragment before loadAccount: the screen was opened to change notification settings. */
    var notificationSettingsDeeplink = false

    private val mutableState = MutableStateFlow(
        AccountState(null, strings.getString(R.string.account_title), "", "", strings.getString(R.string.account_sign_out), false)
    )
    val state: StateFlow<AccountState> = mutableState

    // Buffered, so an action sent before the fragment collects is not lost.
    private val actions = Channel<AccountAction>(Channel.UNLIMITED)
    val events = actions.receiveAsFlow()

    /** Reads the profile (its gender and country) and whether the user is a guest; a guest signs in instead of out. */
    fun loadAccount() {
        viewModelScope.launch(dispatcher) {
            val guest = sharedPreferences.isGuestUser()
            val gender = when (val result = userProfileCache.getGender()) {
                is Result.Success -> genderName(result.value)
                else -> ""
            }
            val country = when (val result = userProfileCache.getCountry()) {
                is Result.Success -> Locale("", result.value).getDisplayCountry(Locale.ENGLISH)
                else -> ""
            }
            mutableState.value = mutableState.value.copy(
                versionName = versionName(),
                selectedGender = gender,
                selectedCountry = country,
                signOutText = strings.getString(if (guest) R.string.account_sign_in else R.string.account_sign_out),
                showOrderHistory = !guest,
            )
            if (notificationSettingsDeeplink) {
                notificationSettingsDeeplink = false
                actions.send(AccountAction.Marketing(openNotificationSettings = true))
            }
        }
    }

    private fun genderName(gender: Gender): String = strings.getString(
        when (gender) {
            Gender.MAN -> R.string.account_gender_man
            Gender.WOMAN -> R.string.account_gender_woman
            Gender.BOTH -> R.string.account_gender_both
        }
    )

    private fun versionName(): String? =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull()

    /** Signing out and a guest's signing in both end the session; the welcome screen follows. */
    fun logOut() = send(AccountAction.Logout)

    fun toLegal() = send(AccountAction.Legal)

    fun toHelpAndFaq() = send(AccountAction.Webview(strings.getString(R.string.account_help_and_faq_url)))

    fun toCountry() = send(AccountAction.Country)

    fun toMarketing() = send(AccountAction.Marketing(openNotificationSettings = false))

    fun toGender() = send(AccountAction.Gender)

    fun toOrderHistory() = send(AccountAction.OrderHistory)

    /** Without the app's web view, the link goes to the device's browser; with none, an error dialog. */
    fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            LogRegistry.Logger.error("Account", OpenLinkException(url))
            send(
                AccountAction.Dialog(
                    strings.getString(R.string.open_link_failed_title),
                    strings.getString(R.string.open_link_failed_description),
                    strings.getString(R.string.open_link_failed_positive_button),
                )
            )
        }
    }

    private fun send(action: AccountAction) {
        actions.trySend(action)
    }
}
