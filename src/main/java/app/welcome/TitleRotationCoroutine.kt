package app.welcome

import app.welcome.coroutines.onCreate
import com.dalterel.welcome.view.WelcomeViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The welcome title carousel, launched in the activity's lifecycleScope: it runs onCreate, which
 * shows the titles one after another, upTo steps after the first.
 */
class TitleRotationCoroutine(
    private val viewModel: WelcomeViewModel,
    private val upTo: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onCreate(viewModel, upTo)
    }
}
