package account.state;

import android.view.View;

import app.gallery.OnCloseContinuationKt;
import app.ui.fragment.GenericAdvancedFilterFragment;
import app.util.AppHelpers;
import app.welcome.coroutines.SignupClickCoroutine;
import onboarding.gender.Gender;
import onboarding.genderselection.view.GenderSelectedCoroutine;
import onboarding.genderselection.view.GenderSelectionFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsFragment;
import com.dalterel.onboarding.gender_selection.view.GenderSelectionViewModel;
import com.dalterel.product_details.imageGallery.view.ImageGalleryActivity;
import com.dalterel.product_details.imageGallery.view.ImageGalleryViewModel;
import com.dalterel.welcome.view.WelcomeActivity;
import com.dalterel.welcome.view.WelcomeViewModel;
import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.stripe3ds2.views.InformationZoneView;

/**
 * Left out of the build: the kinds of ClickDispatcher that wait on classes not yet in the build (every
 * case but the welcome screen's, the image gallery's and the filter values' back arrow), moved here unchanged. Move each back into ClickDispatcher once what it
 * names compiles.
 *
 * One listener class serves several screens. kind picks the action, and target must be the type
 * that case casts to, or onClick throws ClassCastException.
 */
public final class ClickDispatcherRest implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcherRest(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any kind outside 0 to 6 falls to default, which expects an InformationZoneView.
        switch (kind) {
            case 0:
                MainAccountFragment accountFragment = (MainAccountFragment) target;
                MainAccountFragment.Companion accountCompanion = MainAccountFragment.Companion;
                accountFragment.getViewModel().onEvent(AccountEvent.SecondaryClick.INSTANCE);
                break;
            case 2:
                ReviewOrderDetailsFragment reviewFragment = (ReviewOrderDetailsFragment) target;
                KProperty<Object>[] reviewProperties = ReviewOrderDetailsFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(reviewFragment, "this$0");
                reviewFragment.requireActivity().onBackPressed();
                break;
            case 3:
                GenderSelectionFragment genderFragment = (GenderSelectionFragment) target;
                KProperty<Object>[] genderProperties = GenderSelectionFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(genderFragment, "this$0");
                GenderSelectionViewModel viewModel = genderFragment.getViewModel();
                // This button always selects menswear.
                Gender gender = Gender.MENSWEAR;
                // getClass() throws NullPointerException on a null view model before anything is
                // launched.
                viewModel.getClass();
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new GenderSelectedCoroutine(gender, viewModel, null));
                break;
            case 6:
                // The clicked view is passed on to the target's own handler.
                PaymentSheetActivity.x((PaymentSheetActivity) target, view);
                break;
            default:
                InformationZoneView.c((InformationZoneView) target, view);
                break;
        }
    }
}
