/*
 * Hooks a snackbar calls when its show or hide animation begins.
 */
package ui.snackbar.listeners;

public interface SnackbarCallbacks {
    void onShowAnimationStart();

    void onHideAnimationStart();
}
