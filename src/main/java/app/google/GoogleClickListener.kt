package app.google

import android.view.View
import androidx.lifecycle.viewModelScope
import app.welcome.coroutines.GoogleSignInClickCoroutine
import com.dalterel.welcome.view.WelcomeActivity
import kotlinx.coroutines.launch

/**
 * Click listener for the Google sign-in buttons. kind 5 is the welcome screen's Google button, and
 * target must then be the WelcomeActivity.
 */
class GoogleClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            5 -> {
                val viewModel = (target as WelcomeActivity).viewModel
                viewModel.viewModelScope.launch(viewModel.dispatcher, block = GoogleSignInClickCoroutine(viewModel))
            }
            else -> throw IllegalArgumentException("Unknown click kind $kind")
        }
    }
}
