package app.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.functions.DialogAction;
import app.shared.LoginRequest;
import app.util.AppHelpers;
import com.dalterel.onboarding.activity.view.OnboardingActivity;
import com.dalterel.onboarding.activity.view.OnboardingActivityViewModel;
import onboarding2.RetryLoadingJob;

/**
 * Click listener for three kinds of target, chosen by kind. The target's type must match the kind.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        if (i2 == 0) {
            DeviceLoginDialog owner = (DeviceLoginDialog) this.target;
            // The content view is rebuilt and login restarts with the pending request. With no
            // pending request, only the view is reset.
            View view = owner.initializeContentView(false);
            Dialog dialog = owner.getDialog();
            if (dialog != null) {
                dialog.setContentView(view);
            }
            LoginRequest request = owner.pendingRequest;
            if (request != null) {
                owner.startLogin(request);
            }
        } else if (i2 == 1) {
            DialogAction action = (DialogAction) this.target;
            // A null action makes the click do nothing.
            if (action != null) {
                action.invoke();
            }
        } else {
            // Every kind other than 0 and 1 retries onboarding loading in the view model's scope.
            OnboardingActivity activity = (OnboardingActivity) this.target;
            OnboardingActivityViewModel model = activity.getViewModel();
            BuildersKt.launch(AppHelpers.getViewModelScope(model), model.dispatcher, CoroutineStart.DEFAULT,
                    new RetryLoadingJob(model));
        }
    }
}
