package app.pritato

import android.view.View
import androidx.lifecycle.viewModelScope
import app.notifications.GroupedNotificationsFragment
import app.welcome.coroutines.SignInClickCoroutine
import com.dalterel.welcome.view.WelcomeActivity
import kotlinx.coroutines.launch

/**
 * Click listener that opens another screen. kind 2 is the welcome screen's login button (target is
 * the WelcomeActivity). kind 1 is the grouped-notifications overlay's root: it opens the notifications list.
 */
class NavigationClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> {
                val viewModel = (target as WelcomeActivity).viewModel
                viewModel.viewModelScope.launch(viewModel.dispatcher, block = SignInClickCoroutine(viewModel))
            }
            1 -> (target as GroupedNotificationsFragment).getViewModel().onNotificationHeaderClick()
            else -> throw IllegalArgumentException("Unknown click kind $kind")
        }
    }
}
