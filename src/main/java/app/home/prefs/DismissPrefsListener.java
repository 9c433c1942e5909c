/*
 * Reacts to changes of the notification-overlay dismissal preference by updating the home view
 * model's cookie banner and its notification bell state.
 */
package app.home.prefs;

import android.content.SharedPreferences;

import com.dalterel.home.view.viewmodel.HomeViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DismissPrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
	public final HomeViewModel viewModel;

	public DismissPrefsListener(HomeViewModel homeViewModel) {
		this.viewModel = homeViewModel;
	}

	@Override
	public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		HomeViewModel homeViewModel = this.viewModel;
		// Intrinsics.areEqual is null-safe, so a null key just fails the match, and every other
		// key is ignored.
		if (Intrinsics.areEqual(key, "notification_overlay_last_dismiss_day")) {
			boolean overlayDismissed = homeViewModel.getHasDismissedNotificationOverlay().invoke();
			// Cookie consent shows only while the overlay has not been dismissed. The banner is
			// refreshed right after, so it reflects the new value.
			homeViewModel.shouldShowCookieConsent = !overlayDismissed;
			homeViewModel.updateCookieBannerVisibility();
			// A dismissal today while notifications are still pending un-highlights the bell (its
			// animation plays); otherwise the highlight is reset.
			if (overlayDismissed && !homeViewModel.getNotificationsCleared()) {
				homeViewModel.setNotificationBellHighlighted(false);
			} else {
				homeViewModel.resetNotificationBellHighlight();
			}
		}
	}
}
