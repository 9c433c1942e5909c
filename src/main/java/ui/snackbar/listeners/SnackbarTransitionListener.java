/*
 * Show-side counterpart of the dismiss transition listener. At animation start it calls
 * onShowAnimationStart on the snackbar's d, and at end it calls f, with no event id involved.
 */
package ui.snackbar.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarTransitionListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar snackbar;

    public SnackbarTransitionListener(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.snackbar.f();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.snackbar.d.onShowAnimationStart();
    }
}
