/*
 * Routes a View click to one of several screen actions, chosen by the kind given at construction;
 * target is cast per case, so kind and target must match or a ClassCastException follows. Some
 * cases change view state synchronously, such as toggling a consent switch or expanding a brand
 * description, while filter, address, reset-email and list screens launch coroutines in their view
 * model's scope on a view-model field passed as the context. The reset-email case first writes a
 * resending state and then starts the resend. Kinds 10 and up, or negative, run the default save
 * branch.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.filters.ui.ApplyFiltersContinuation;

import app.analytics.EventBridge;

import app.filters.categories.BackClickedContinuation;

import app.checkout.address.SearchBillingAddressClickedCoroutine;

import kotlin.jvm.internal.Intrinsics;

import com.dalterel.cookies_consent.gdpr.customisation.view.CookiesConsentPreferenceSwitch;
import com.dalterel.design.search_bar.SearchBarSmallView;
import com.dalterel.feature_advanced_filters.level_up_filters.view.brands.BrandFiltersBottomSheetFragment;
import com.dalterel.feature_advanced_filters.level_up_filters.view.brands.BrandFiltersViewModel;
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1.CategoryV1FiltersBottomSheetFragment;
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1.CategoryV1FiltersViewModel;
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv1.PritaToV1BottomSheetFragment;
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv1.PritaToV1ViewModel;
import com.dalterel.login.resetEmailSent.view.ResetEmailSentViewModel;
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressFragment;
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel;
import com.dalterel.bralafen.searchbrand.FollowBrandDescriptionTextView;
import com.dalterel.user_generated_list.feed.UserGeneratedListFeedFragment;
import com.dalterel.user_generated_list.feed.UserGeneratedListFeedViewModel;
import com.dalterel.user_generated_list.view.CreateUglFragment;
import com.dalterel.user_generated_list.view.CreateUglViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.analytics.events.AnalyticsEvent;

import flows.MutableStateFlow;

import functions.Function2;

import kotlin.reflect.KProperty;

import app.resetemail.ResetEmailSentFragment;
import app.resetemail.ResetEmailSentResend;
import app.resetemail.ResetSentState;

import app.feed.scroll.UserGeneratedListMapper;

import pritato.ApplyFiltersCoroutine;

import uglfeed.FeedViewHolder;
import ugl.feed.InformationBannerCloseContinuation;

import app.userlists.SaveClickedContinuation;

import app.util.AppHelpers;

/**
 * Click listener shared by several screens; {@code kind} selects which action runs.
 */
public final class ScreenClickListener implements View.OnClickListener {

    /**
     * Values 0 to 9 have their own case; every other value runs the default branch.
     */
    public final int kind;
    /**
     * Cast by each case to its owner class; for kind 9 it is an EventBridge whose own target holds
     * the fragment.
     */
    public final Object target;

    public ScreenClickListener(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:
                CheckoutEvent owner = (CheckoutEvent) target;
                CheckoutEvent.Companion companion = CheckoutEvent.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getViewModel().onEvent(ScreenEvent.BackClicked.INSTANCE);
                break;
            case 1:
                CookiesConsentPreferenceSwitch owner1 = (CookiesConsentPreferenceSwitch) target;
                int defaultIndex = CookiesConsentPreferenceSwitch.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(owner1, "this$0");
                // The new value is stored before the listener runs, so the listener receives the
                // toggled state, e.g. false becomes true and true is passed on.
                owner1.setExpanded(!owner1.getExpanded());
                Function2 expandedListener = owner1.onExpandedListener;
                if (expandedListener != null) {

                    expandedListener.invoke(owner1, owner1.getExpanded());

                }
                break;
            case 2:
                SearchBarSmallView owner2 = (SearchBarSmallView) target;
                int initialValue = SearchBarSmallView.initialValue;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                SearchBarSmallView.SearchListener searchListener = owner2.searchListener;
                // The search listener is optional; with none set the click does nothing.
                if (searchListener != null) {
                    searchListener.onSearchFieldClicked();
                }
                break;
            case 3:
                BrandFiltersBottomSheetFragment owner3 = (BrandFiltersBottomSheetFragment) target;
                KProperty[] delegatedProperties = (KProperty[]) BrandFiltersBottomSheetFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                BrandFiltersViewModel viewModel = (BrandFiltersViewModel) owner3.getViewModel();
                viewModel.getClass();
                // The view model's scope field serves as the coroutine context for applying
                // filters.
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.scope, CoroutineStart.DEFAULT, new ApplyFiltersContinuation(viewModel, null));
                break;
            case 4:
                CategoryV1FiltersBottomSheetFragment owner4 = (CategoryV1FiltersBottomSheetFragment) target;
                KProperty[] bindingProperties = (KProperty[]) CategoryV1FiltersBottomSheetFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(owner4, "this$0");
                CategoryV1FiltersViewModel model = (CategoryV1FiltersViewModel) owner4.getViewModel();
                model.getClass();
                // Back is handled on the navigator field, used as the coroutine context.
                BuildersKt.launch(AppHelpers.getViewModelScope(model), model.navigator, CoroutineStart.DEFAULT, new BackClickedContinuation(model, null));
                break;
            case 5:
                PritaToV1BottomSheetFragment owner5 = (PritaToV1BottomSheetFragment) target;
                KProperty[] delegatedProperties2 = (KProperty[]) PritaToV1BottomSheetFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(owner5, "this$0");
                PritaToV1ViewModel viewModel1 = (PritaToV1ViewModel) owner5.getViewModel();
                viewModel1.getClass();
                // Apply runs in a coroutine on the view model's dispatcher and completes after
                // onClick returns.
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel1), viewModel1.dispatcher, CoroutineStart.DEFAULT, new ApplyFiltersCoroutine(viewModel1, null));
                break;
            case 6:
                ResetEmailSentFragment owner6 = (ResetEmailSentFragment) target;
                ResetEmailSentFragment.Companion companion6 = ResetEmailSentFragment.Companion;
                Intrinsics.checkNotNullParameter(owner6, "this$0");
                ResetEmailSentViewModel viewModel8 = (ResetEmailSentViewModel) owner6.getViewModel();
                MutableStateFlow formState = viewModel8.formState;
                ResetSentState sendEmail = (ResetSentState) formState.getValue();
                // The copy marks the form as resending and drops any earlier error message.
                boolean isResending = true;
                String errorMessage = null;
                // Bit mask of the copy arguments that keep their current value.
                int index = 5;
                ResetSentState value = ResetSentState.copy(sendEmail, null, isResending, errorMessage, index);
                // The new state is published before the resend coroutine starts, so observers see
                // isResending true ahead of the result.
                formState.setValue(value);
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel8), viewModel8.dispatcher, CoroutineStart.DEFAULT, new ResetEmailSentResend(viewModel8, null));
                break;
            case 7:
                ShippingAddressFragment owner8 = (ShippingAddressFragment) target;
                KProperty[] bindingProperties2 = (KProperty[]) ShippingAddressFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(owner8, "this$0");
                ShippingAddressViewModel viewModel7 = (ShippingAddressViewModel) owner8.getViewModel();
                viewModel7.getClass();
                // The billing address search is started in a coroutine on the view model's
                // dispatcher.
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel7), viewModel7.dispatcher, CoroutineStart.DEFAULT, new SearchBillingAddressClickedCoroutine(viewModel7, null));
                break;
            case 8:
                FollowBrandDescriptionTextView owner9 = (FollowBrandDescriptionTextView) target;
                int defaultStyle = FollowBrandDescriptionTextView.DEFAULT_STYLE;
                int visible = View.VISIBLE;
                Intrinsics.checkNotNullParameter(owner9, "this$0");
                // The flag is flipped first, and visibility and chevron are both derived from the
                // new value so they stay in step.
                boolean newExpandedState = !owner9.expanded;
                owner9.expanded = newExpandedState;
                View descriptionView = (View) owner9.binding.brandDescriptionTextView;
                Intrinsics.checkNotNullExpressionValue(descriptionView, "binding.brandDescriptionTextView");
                // GONE rather than INVISIBLE, so the collapsed description takes no layout space.
                descriptionView.setVisibility(newExpandedState ? visible : View.GONE);
                AppCompatImageView chevron = owner9.binding.brandDescriptionChevronImageView;
                Intrinsics.checkNotNullExpressionValue(chevron, "binding.brandDescriptionChevronImageView");
                UserGeneratedListMapper.updateChevron(chevron, newExpandedState);
                // Tracked on every toggle, in both directions.
                owner9.getTracker().track(AnalyticsEvent.BrandDescriptionToggled.INSTANCE);
                break;
            case 9:
                EventBridge bridge1 = (EventBridge) target;
                int viewType = FeedViewHolder.InformationBannerViewHolder.VIEW_TYPE;
                EventBridge it = (EventBridge)bridge1;
                // A null bridge leaves the banner open and does nothing.
                if (it != null) {
                    // The bridge's target is cast to the list feed fragment, whose view model
                    // closes the information banner.
                    UserGeneratedListFeedFragment owner13 = (UserGeneratedListFeedFragment) it.target;
                    KProperty[] delegatedProperties3 = (KProperty[]) UserGeneratedListFeedFragment.delegatedProperties;
                    Intrinsics.checkNotNullParameter(owner13, "this$0");
                    UserGeneratedListFeedViewModel viewModel2 = (UserGeneratedListFeedViewModel) owner13.getViewModel();
                    viewModel2.getClass();
                    BuildersKt.launch(AppHelpers.getViewModelScope(viewModel2), viewModel2.dispatcher, CoroutineStart.DEFAULT, new InformationBannerCloseContinuation(viewModel2, null));
                }
                break;
            default:
                CreateUglFragment owner14 = (CreateUglFragment) target;
                KProperty[] bindingProperties3 = (KProperty[]) CreateUglFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(owner14, "this$0");
                CreateUglViewModel viewModel3 = (CreateUglViewModel) owner14.getViewModel();
                viewModel3.getClass();
                // Save runs in a coroutine on the view model's dispatcher and completes after
                // onClick returns.
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel3), viewModel3.dispatcher, CoroutineStart.DEFAULT, new SaveClickedContinuation(viewModel3, null));
                break;
        }
    }

}
