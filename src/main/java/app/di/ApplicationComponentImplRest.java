package app.di;

import android.app.Application;
import brand.feed.BrandFeedNavigation;
import app.feed6.CategoryFeedContainer;
import app.discovery.DiscoveryDetailsNavigator;
import app.facebook.FacebookCallbackHolder;
import app.notifications5.NotificationsNavigator;
import productdetails.ProductDetailsNavigator;
import feed.navigation.NewInFeedDestination;
import feed.navigation.SalesFeedDestination;
import signin.ResultMapper;
import app.util.AppHelpers;
import com.dalterel.feature_google_pay.view.GooglePayActivity;
import com.dalterel.home.view.HomeActivity;
import com.dalterel.onboarding.completed.view.CompletedOnboardingActivity;
import com.dalterel.welcome.view.WelcomeActivity;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * First-commit members of ApplicationComponentImpl (moved here unchanged) that name screens or
 * injector interfaces still left out of the build. Move each back into ApplicationComponentImpl
 * once what it names compiles. This file is left out of the build.
 */
public final class ApplicationComponentImplRest {
}
