/*
 * Routes a click to one of several screen actions, picked by the integer kind set at construction,
 * with target as the object that action works on. Kind 3 presses back on a HomeActivity, and kind
 * 6 starts the Facebook sign-in coroutine of a WelcomeActivity's view model. Any other kind is
 * accepted by the constructor but throws IllegalArgumentException on click.
 */
package app.account.gender;

import android.view.View;

import com.dalterel.home.view.HomeActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.util.AppHelpers;
import kotlin.jvm.internal.Intrinsics;
import app.welcome.coroutines.FacebookSignInClickCoroutine;

import com.dalterel.welcome.view.WelcomeActivity;
import com.dalterel.welcome.view.WelcomeViewModel;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick and so fixes which class target must be, or the cast there
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 3:
                HomeActivity homeActivity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                homeActivity.onBackPressed();
                return;
            case 6:
                WelcomeActivity welcomeActivity = (WelcomeActivity) this.target;
                int i2 = WelcomeActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(welcomeActivity, "this$0");
                WelcomeViewModel viewModel4 = welcomeActivity.getViewModel();
                // Calling getClass on a null view model throws NullPointerException here, before
                // any launch.
                viewModel4.getClass();
                // The coroutine goes to the view model's dispatcher in the scope from
                // AppHelpers.getViewModelScope, and onClick returns without waiting for it.
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel4), viewModel4.dispatcher, CoroutineStart.DEFAULT, new FacebookSignInClickCoroutine(viewModel4));
                return;
            default:
                // The other kinds wait in ClickHandlerRest (left out of the build) until their screens compile.
                throw new IllegalArgumentException("Unknown click kind " + this.kind);
        }
    }
}
