package account.state;

import android.view.View;

import app.gallery.OnCloseContinuation;
import app.ui.fragment.GenericAdvancedFilterFragment;
import app.util.AppHelpers;
import app.welcome.coroutines.SignupClickCoroutine;
import onboarding.gender.Gender;
import onboarding.genderselection.view.GenderSelectedCoroutine;
import onboarding.genderselection.view.GenderSelectionFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import reflection.KProperty;

import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsFragment;
import com.dalterel.onboarding.gender_selection.view.GenderSelectionViewModel;
import com.dalterel.product_details.imageGallery.view.ImageGalleryActivity;
import com.dalterel.product_details.imageGallery.view.ImageGalleryViewModel;
import com.dalterel.welcome.view.WelcomeActivity;
import com.dalterel.welcome.view.WelcomeViewModel;
import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.stripe3ds2.views.InformationZoneView;

/**
 * One listener class serves several screens. kind picks the action, and target must be the type
 * that case casts to, or onClick throws ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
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
            case 1:
                GenericAdvancedFilterFragment filterFragment = (GenericAdvancedFilterFragment) target;
                GenericAdvancedFilterFragment.Companion companion = GenericAdvancedFilterFragment.COMPANION;
                // The not-null checks throw on a null target before any activity or view model is
                // touched.
                Intrinsics.checkNotNullParameter(filterFragment, "this$0");
                filterFragment.requireActivity().onBackPressed();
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
            case 4:
                ImageGalleryActivity galleryActivity = (ImageGalleryActivity) target;
                int galleryIndex = ImageGalleryActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(galleryActivity, "this$0");
                ImageGalleryViewModel galleryViewModel = galleryActivity.getViewModel();
                galleryViewModel.getClass();
                BuildersKt.launch(AppHelpers.getViewModelScope(galleryViewModel), galleryViewModel.dispatcher, CoroutineStart.DEFAULT, new OnCloseContinuation(galleryViewModel, null));
                break;
            case 5:
                WelcomeActivity welcomeActivity = (WelcomeActivity) target;
                int welcomeIndex = WelcomeActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(welcomeActivity, "this$0");
                WelcomeViewModel welcomeViewModel = welcomeActivity.getViewModel();
                welcomeViewModel.getClass();
                BuildersKt.launch(AppHelpers.getViewModelScope(welcomeViewModel), welcomeViewModel.dispatcher, CoroutineStart.DEFAULT, new SignupClickCoroutine(welcomeViewModel));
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
