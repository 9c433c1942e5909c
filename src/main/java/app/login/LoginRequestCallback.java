/*
 * Handles each server response from DeviceLoginDialog's polling. Responses arriving after the
 * dialog is completed are ignored. An error is routed by its sub-code to another poll, a restart
 * of the login, a cancel, or an error report. A success body is read for the access token and
 * expiry values and passed to onSuccess.
 */
package app.login;

import com.facebook.FacebookException;

import app.devices.DeviceRequests;
import app.internal.RequestError;
import app.internal.ServerRequest;
import app.internal.ServerResponse;
import app.shared.LoginRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginRequestCallback implements ServerRequest.Callback {
    public final DeviceLoginDialog owner;

    public LoginRequestCallback(DeviceLoginDialog deviceLoginDialog) {
        this.owner = deviceLoginDialog;
    }

    @Override
    public final void onCompleted(ServerResponse response) {
        DeviceLoginDialog owner = this.owner;
        // Checking the completed flag first keeps a late response from acting on a dialog that has
        // already finished.
        if (!owner.completed.get()) {
            RequestError error = response.error;
            if (error != null) {
                int subErrorCode = error.subErrorCode;
                // These sub-codes ask for another poll
                if (subErrorCode == 1349174 || subErrorCode == 1349172) {
                    owner.schedulePoll();
                } else if (subErrorCode == 1349152) {
                    // The current user code, if any, is cleaned up before the login is restarted
                    // with the pending request; with no pending request the dialog is cancelled
                    // instead.
                    DeviceLoginDialog.AuthState state = owner.currentRequestState;
                    if (state != null) {
                        DeviceRequests.cleanUp(state.userCode);
                    }
                    LoginRequest request = owner.pendingRequest;
                    if (request != null) {
                        owner.startLogin(request);
                    } else {
                        owner.onCancel();
                    }
                } else if (subErrorCode == 1349173) {
                    owner.onCancel();
                } else {
                    FacebookException exception = error.exception;
                    // An empty FacebookException is substituted when the error carries none, so
                    // onError never receives null.
                    owner.onError(exception == null ? new FacebookException() : exception);
                }
            } else {
                try {
                    JSONObject resultObject = response.jsonObject;
                    // A missing body becomes an empty object, so getString throws JSONException
                    // and the failure reaches onError rather than a NullPointerException.
                    if (resultObject == null) {
                        resultObject = new JSONObject();
                    }
                    String accessToken = resultObject.getString("access_token");
                    // expires_in is required (getLong throws if it is absent), while
                    // data_access_expiration_time is optional and optLong gives 0 when it is
                    // missing.
                    owner.onSuccess(accessToken, resultObject.getLong("expires_in"),
                            resultObject.optLong("data_access_expiration_time"));
                } catch (JSONException e) {
                    owner.onError(new FacebookException(e));
                }
            }
        }
    }
}
