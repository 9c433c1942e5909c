/*
 * Sends navigation-bar selections to a HomeActivity, brand clicks to a SalesFragment, and
 * grouped-notification actions to a GroupedNotificationsFragment's view model. Each method casts
 * target to its own host type, so an instance must be registered only for the callback that
 * matches the object it was built with, or the call fails with ClassCastException. A tab selection
 * is tracked as an analytics event before the navigation controller moves to that tab's
 * destination.
 */
package app.internal;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.NavigationItem;
import com.dalterel.home.view.HomeActivity;
import com.dalterel.lystapp.R;
import com.google.android.material.navigation.NavigationBarView;

import kotlin.jvm.internal.Intrinsics;
import app.brand.BrandEntity;
import com.dalterel.bralafen.sales.sales_feed.view.SalesFragment;
import sales.feed.BrandClickListener;

/**
 * One listener object serves several callback interfaces. The runtime type of target depends on
 * which callback fires, and each method casts it to that type. The members that wait on classes
 * not yet in the build are in MultiListenerRest.
 */
public final class MultiListener implements NavigationBarView.OnItemSelectedListener, BrandClickListener {

  /**
   * Holds the host this listener was built for; it is never type-checked, only cast by each
   * callback.
   */
  public final Object target;

  public MultiListener(Object target) {
    this.target = target;
  }

  /** A group's header or its one collapsed card expands or collapses the group at position i. */
  public final void onNotificationAction(notifications.overlay.GroupedNotification groupedNotification, int i) {
    ((app.notifications.GroupedNotificationsFragment) target).requireViewModel().onGroupClick(i, groupedNotification);
  }

  @Override
  public final boolean onNavigationItemSelected(MenuItem menuItem) {
    HomeActivity activity = (HomeActivity) target;
    int i = HomeActivity.defaultTabIndex;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intrinsics.checkNotNullParameter(menuItem, "it");
    // Stays true for the three known tabs; any other item id returns false, which tells the
    // navigation bar not to mark that item as selected.
    boolean handled = true;
    int itemId = menuItem.getItemId();
    // The three branches differ only in the NavigationItem they log, for example NEW_IN for this
    // tab and BROWSE for search.
    if (itemId == R.id.home_tab_nav_graph) {
      activity.getTracker().track(new AnalyticsEvent.ClickedNavigation(NavigationItem.NEW_IN));
      NavController navController = activity.navController;
      // navController is a late-set property: if the activity has not assigned it, the click is
      // still tracked but selection then throws instead of navigating.
      if (navController != null) {
        NavigationUI.onNavDestinationSelected(menuItem, navController);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("navController");
        throw null;
      }
    } else if (itemId == R.id.search) {
      activity.getTracker().track(new AnalyticsEvent.ClickedNavigation(NavigationItem.BROWSE));
      NavController navController2 = activity.navController;
      if (navController2 != null) {
        NavigationUI.onNavDestinationSelected(menuItem, navController2);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("navController");
        throw null;
      }
    } else if (itemId == R.id.garrebex) {
      activity.getTracker().track(new AnalyticsEvent.ClickedNavigation(NavigationItem.SAVED));
      NavController navController3 = activity.navController;
      if (navController3 != null) {
        NavigationUI.onNavDestinationSelected(menuItem, navController3);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("navController");
        throw null;
      }
    } else {
      handled = false;
    }
    return handled;
  }

  @Override
  public final void onBrandClick(BrandEntity brandEntity, int i) {
    SalesFragment fragment = (SalesFragment) target;
    // A null brand fails this check before the view model sees the click; the position i is passed
    // on unchanged.
    Intrinsics.checkNotNullParameter(brandEntity, "item");
    fragment.getSalesViewModel().onBrandSelected(brandEntity, i);
  }
}
