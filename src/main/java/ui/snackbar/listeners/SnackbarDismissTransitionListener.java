/*
 * Handles both ends of an animation for the snackbar. At start it calls onHideAnimationStart on
 * the snackbar's d. At end it passes the stored event id to e.
 */
package ui.snackbar.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarDismissTransitionListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar snackbar;
    public final int eventId;

    public SnackbarDismissTransitionListener(BaseTransientBottomBar snackbar, int i) {
        this.snackbar = snackbar;
        this.eventId = i;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.snackbar.e(this.eventId);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.snackbar.d.onHideAnimationStart();
    }
}
