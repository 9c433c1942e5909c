package app.home

import menu.MenuItemAnimationConfig
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.dalterel.home.view.HomeActivity
import com.dalterel.lystapp.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Binds the notification menu state to the toolbar's [LottieAnimationView].
 */
internal class NotificationsMenuStateObserver(
    private val activity: HomeActivity
) {

    suspend fun collectFromViewModel() {
        activity.viewModel.notificationBellUiState.collect(NotificationsMenuStateCollector(activity))
    }

    private class NotificationsMenuStateCollector(
        private val activity: HomeActivity
    ) : FlowCollector<MenuItemAnimationConfig> {

        /**
         * Runs on every emission. It looks up the menu item again, rebinds its click listener and
         * reloads the animation resource.
         */
        override suspend fun emit(value: MenuItemAnimationConfig) {
            val menuItem = activity.binding.toolbar.menu.findItem(R.id.menu_notification)

            // Throws if the notification item's action view is not a LottieAnimationView.
            val lottieAnimation = menuItem.actionView as LottieAnimationView
            val onClick = NotificationsLoadAction(activity)
            lottieAnimation.setOnClickListener { onClick() }
            lottieAnimation.setAnimation(value.animationRes)
            if (value.loop) {
                lottieAnimation.repeatCount = LottieDrawable.INFINITE
            } else {
                lottieAnimation.repeatCount = 0
            }

            // A non-null progress is converted to Float and applied, and the animation is not
            // played: one still playing from an earlier state is stopped first. Only a null
            // progress plays it.
            val progress = value.animationProgress
            if (progress != null) {
                lottieAnimation.cancelAnimation()
                lottieAnimation.progress = progress.toFloat()
            } else {
                // No fixed progress in the config: the animation plays
                lottieAnimation.playAnimation()
            }
        }
    }

}
