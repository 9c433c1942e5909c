/*
 * Forwards an animation's end to the held snackbar's e, with the event id fixed at construction.
 * No start hook is overridden, so the animation's start does nothing here.
 */
package ui.snackbar.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarDismissEndListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar snackbar;
    public final int eventId;

    public SnackbarDismissEndListener(BaseTransientBottomBar snackbar, int i) {
        this.snackbar = snackbar;
        this.eventId = i;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.snackbar.e(this.eventId);
    }
}
