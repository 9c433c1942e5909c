/*
 * Processes a login result bundle on the owner and, if processing succeeds, reports the result as
 * ready; otherwise it reports an error to the owner.
 */
package app.login;

import android.os.Bundle;

import app.internal.RequestError;

import com.facebook.FacebookException;
import com.facebook.FacebookServiceException;

import app.shared.LoginRequest;

public final class RequestResultRunnable implements Runnable {
    public final LoginRequest request;
    public final Bundle extras;
    public final AppLoginHandler owner;

    public RequestResultRunnable(AppLoginHandler appLoginHandler, LoginRequest loginRequest, Bundle bundle) {
        this.owner = appLoginHandler;
        this.request = loginRequest;
        this.extras = bundle;
    }

    @Override
    public final void run() {
        AppLoginHandler owner = this.owner;
        LoginRequest request = this.request;
        Bundle extras = this.extras;
        try {
            owner.processResult(extras, request);
            owner.onResultReady(extras, request);
        } catch (FacebookServiceException e) {
            RequestError requestError = e.requestError;
            owner.onError(request, requestError.errorType, requestError.getErrorMessage(),
                    String.valueOf(requestError.errorCode));
        } catch (FacebookException e) {
            owner.onError(request, null, e.getMessage(), null);
        }
    }
}
