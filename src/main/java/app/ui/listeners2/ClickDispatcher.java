/*
 * Routes a view click to one of seven actions chosen by the integer kind fixed at construction,
 * casting the stored target to the type that action needs. Kinds 0 to 5 each expect one target
 * type, and every other value falls to the default branch. A target that does not match its kind
 * fails with ClassCastException only when clicked, not when the listener is built. The accept
 * branch only launches a coroutine and returns, while the other branches act synchronously.
 */
package app.ui.listeners2;

import android.content.Context;
import android.view.View;

import app.login.DeviceAuthDialog;
import app.events.PinClickListener;
import app.hilt.CookiesConsentFragment;
import app.hilt.AcceptClickedCoroutine;
import app.util.AppHelpers;
import app.dialog.ViewUtils;

import com.braze.ui.inappmessage.views.InAppMessageModalView;
import com.dalterel.cookies_consent.gdpr.main.view.CookiesConsentViewModel;
import com.dalterel.design.feeds.ProductRankedCardView;
import com.dalterel.native_checkout.errorDialog.ErrorBottomSheetFragment;
import com.dalterel.product_details.common.pinToWishlist.PinView;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Click listener whose action is picked by kind.
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    /**
     * Selects the onClick branch; 6 and any value outside 0 to 5 reach the default.
     */
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                InAppMessageModalView.d((InAppMessageModalView) target, view);
                break;
            case 1: {
                DeviceAuthDialog dialog = (DeviceAuthDialog) target;
                dialog.onCancelClicked();
                break;
            }
            case 2: {
                CookiesConsentFragment fragment = (CookiesConsentFragment) target;
                CookiesConsentViewModel model = fragment.getViewModel();
                // Launches the accept coroutine on the view model's scope with the model's own
                // dispatcher. The click returns without waiting, and the job is discarded.
                BuildersKt.launch(AppHelpers.getViewModelScope(model), model.dispatcher, CoroutineStart.DEFAULT, new AcceptClickedCoroutine(model, null));
                break;
            }
            case 3: {
                ProductRankedCardView cardView = (ProductRankedCardView) target;
                Function0<Unit> clickAction = cardView.onClickAction;
                // The callback is optional, and the animation and vibration still run when it is
                // null.
                if (clickAction != null) {
                    clickAction.invoke();
                }
                // isChecked is read after the callback runs, so a callback that changes it decides
                // the branch. A checked card gets c() and its progress reset to 0; an unchecked
                // card gets g().
                if (cardView.isChecked) {
                    cardView.binding.animationView.c();
                    cardView.binding.animationView.setProgress(0.0F);
                } else {
                    cardView.binding.animationView.g();
                }
                // Vibrates using the clicked view and that view's context.
                Context context = view.getContext();
                ViewUtils.vibrate(view, context);
                break;
            }
            case 4: {
                ErrorBottomSheetFragment fragment = (ErrorBottomSheetFragment) target;
                fragment.dismiss();
                break;
            }
            case 5: {
                PinView pinView = (PinView) target;
                PinClickListener listener = pinView.pinClickListener;
                // Vibration happens whether or not a pin listener is set, and it uses the PinView
                // rather than the clicked view.
                if (listener != null) {
                    listener.onPinClicked();
                }
                Context context = pinView.getContext();
                ViewUtils.vibrate(pinView, context);
                break;
            }
            default:
                // Kind 6 and every unlisted value land here.
                ChallengeFragment.p((ChallengeFragment) target, view);
                break;
        }
    }
}
