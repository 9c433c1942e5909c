/*
 * Click listener shared by several screens: the int kind picks which screen the target object is
 * and what the click does. Kind 1 presses back in the filter fragment, and kinds 4 and 5 start
 * coroutines in the gallery and welcome ViewModels. Any other kind throws.
 */
package account.state;

import android.view.View;
import app.ui.fragment.GenericAdvancedFilterFragment;

import app.gallery.OnCloseContinuationKt;
import app.util.AppHelpers;
import app.welcome.coroutines.SignupClickCoroutine;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

import com.dalterel.product_details.imageGallery.view.ImageGalleryActivity;
import com.dalterel.product_details.imageGallery.view.ImageGalleryViewModel;
import com.dalterel.welcome.view.WelcomeActivity;
import com.dalterel.welcome.view.WelcomeViewModel;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Must match the runtime type of target; a mismatch ends in a ClassCastException at the cast
     * in onClick.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                GenericAdvancedFilterFragment filterFragment = (GenericAdvancedFilterFragment) target;
                GenericAdvancedFilterFragment.Companion companion = GenericAdvancedFilterFragment.Companion;
                // Throws a NullPointerException naming this$0 when the target is null.
                Intrinsics.checkNotNullParameter(filterFragment, "this$0");
                // Closes the filter screen by sending a back press to its host activity.
                filterFragment.requireActivity().onBackPressed();
                break;
            case 4:
                ImageGalleryActivity galleryActivity = (ImageGalleryActivity) target;
                int galleryIndex = ImageGalleryActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(galleryActivity, "this$0");
                ImageGalleryViewModel galleryViewModel = galleryActivity.getViewModel();
                galleryViewModel.getClass();
                // Runs the ViewModel's onClose as a coroutine in the ViewModel's scope on its own
                // dispatcher, so the click returns before onClose finishes.
                BuildersKt.launch(AppHelpers.getViewModelScope(galleryViewModel), galleryViewModel.getDispatcher(), CoroutineStart.DEFAULT, (scope, continuation) -> OnCloseContinuationKt.onClose(galleryViewModel, continuation));
                break;
            case 5:
                WelcomeActivity welcomeActivity = (WelcomeActivity) target;
                int welcomeIndex = WelcomeActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(welcomeActivity, "this$0");
                WelcomeViewModel welcomeViewModel = welcomeActivity.getViewModel();
                welcomeViewModel.getClass();
                // Starts the sign-up work as a coroutine in the welcome ViewModel's scope on its
                // dispatcher.
                BuildersKt.launch(AppHelpers.getViewModelScope(welcomeViewModel), welcomeViewModel.dispatcher, CoroutineStart.DEFAULT, new SignupClickCoroutine(welcomeViewModel));
                break;
            // Kinds 0, 2, 3 and every value other than 1, 4 and 5 reach this branch; the message
            // carries the kind.
            default:
                // The other kinds wait in ClickDispatcherRest (left out of the build) until their screens compile.
                throw new IllegalArgumentException("Unknown click kind " + kind);
        }
    }
}
