/*
 * Handles a dialog button click by starting RetryLoadingJob as a coroutine in the onboarding view
 * model's scope, on that model's dispatcher. The kind and the clicked button are stored or
 * received but never read here, so every click takes the same path.
 */
package app.login;

import android.content.DialogInterface;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.util.AppHelpers;
import com.dalterel.onboarding.activity.view.OnboardingActivity;
import com.dalterel.onboarding.activity.view.OnboardingActivityViewModel;
import onboarding2.RetryLoadingJob;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The kinds 0 (device login dialog) and 1 (dialog action) are kept in DialogClickListenerRest.
        {
            // The cast runs whatever the kind is, so a target that is not an OnboardingActivity
            // throws ClassCastException on click.
            OnboardingActivity activity = (OnboardingActivity) this.target;
            OnboardingActivityViewModel model = activity.getViewModel();
            BuildersKt.launch(AppHelpers.getViewModelScope(model), model.dispatcher, CoroutineStart.DEFAULT,
                    new RetryLoadingJob(model));
        }
    }
}
