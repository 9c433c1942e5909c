/*
 * Routes one Android click callback to one of eight behaviours, chosen by the int passed at
 * construction, so a single listener class serves a follow button, a list card, several filter and
 * checkout bottom sheets and a payment screen. Each branch casts the stored target to the class
 * that branch expects and checks it is non-null. It then either calls the target directly (back
 * press, dismiss, a stored callback) or launches a coroutine in that screen's view-model scope.
 * Type and target must match: a mismatched target fails its cast on click, not at construction.
 */
package app.click;

import android.content.Context;
import android.view.View;

import app.userlists.ItemClickedCoroutine;
import app.userlists.UglItemUi;
import app.userlists.UglViewHolder;

import app.sync.UglClickPair;

import app.dialog.ViewUtils;

import app.util.AppHelpers;

import app.fragment.CategoriesAdvancedFilterFragment;

import app.pritato.ApplyFiltersCollector;

import app.filters.ApplyFiltersContinuation;

import app.payment2.ChangeClickedLambda;

import categoryfilters.continuations.ApplyFiltersCoroutine;

import com.dalterel.design.button.FollowButton;
import com.dalterel.design.ugl.UglCard;
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories.CategoryFiltersBottomSheetFragment;
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories.CategoryFiltersViewModel;
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizes.PritaToBottomSheetFragment;
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizes.PritaToViewModel;
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv2.PritaToV2BottomSheetFragment;
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv2.PritaToV2ViewModel;
import com.dalterel.native_checkout.address.form.view.us.SelectStateBottomSheetFragment;
import com.dalterel.native_checkout.paymentMethod.view.PaymentMethodFragment;
import com.dalterel.native_checkout.paymentMethod.view.PaymentMethodViewModel;
import com.dalterel.user_generated_list.view.SaveUglBottomSheetFragment;
import com.dalterel.user_generated_list.view.SaveUglBottomSheetViewModel;

import java.util.Objects;

import t4.FilterSelectionCallback;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 6 each have a case, and every other value,
     * negative ones included, falls to the payment-method branch.
     */
    public final int type;
    /**
     * Typed as Object so one field can carry any of the eight target classes; onClick casts it
     * according to type.
     */
    public final Object target;

    /**
     * The target comes first and the type second. Nothing is checked here, so a wrong pairing only
     * shows up on the first click.
     */
    public ClickHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Follow button: the optional click callback runs first when it is set, then the
                // device vibrates using the clicked view's context, so the feedback happens even
                // with no callback.
                FollowButton followButton = (FollowButton) this.target;
                int i = FollowButton.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(followButton, "this$0");
                Function0<Unit> dialogAction = followButton.followClickListener;
                if (dialogAction != null) {
                    dialogAction.invoke();
                }
                Intrinsics.checkNotNullExpressionValue(view, "it");
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                ViewUtils.vibrate(view, context);
                return;
            case 1:
                UglCard uglCard = (UglCard) this.target;
                int i2 = UglCard.defaultStyle;
                Intrinsics.checkNotNullParameter(uglCard, "this$0");
                // List card: nothing happens unless the card has an item listener, and that
                // listener must be a UglClickPair, which carries the view holder and the item the
                // card shows.
                UglCard.OnItemClickListener onItemClickListener = uglCard.itemClickListener;
                if (onItemClickListener != null) {
                    UglClickPair uglClickPair = (UglClickPair) onItemClickListener;
                    UglViewHolder uglViewHolder = (UglViewHolder) uglClickPair.viewHolder;
                    UglItemUi uglItemUi = (UglItemUi) uglClickPair.uglItem;
                    int i3 = UglViewHolder.ITEM_VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(uglViewHolder, "this$0");
                    Intrinsics.checkNotNullParameter(uglItemUi, "$item");
                    FilterSelectionCallback filterSelectionCallback = uglViewHolder.imageLoader;
                    // The view holder's callback field leads to the save-list sheet; when it is
                    // null the click is dropped without any effect.
                    if (filterSelectionCallback != null) {
                        SaveUglBottomSheetFragment saveUglBottomSheetFragment = (SaveUglBottomSheetFragment) filterSelectionCallback.fragment;
                        kotlin.reflect.KProperty<Object>[] kPropertyArr = SaveUglBottomSheetFragment.bindingProperties;
                        Intrinsics.checkNotNullParameter(saveUglBottomSheetFragment, "this$0");
                        SaveUglBottomSheetViewModel viewModel = saveUglBottomSheetFragment.getViewModel();
                        Objects.requireNonNull(viewModel);
                        // Hands the clicked item to ItemClickedCoroutine inside the sheet view
                        // model's scope, so the work ends with that scope; the view model's
                        // coroutineContext field is added to the scope's context.
                        BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.coroutineContext, CoroutineStart.DEFAULT, new ItemClickedCoroutine(viewModel, uglItemUi, null));
                    }
                }
                return;
            case 2:
                // Category filter sheet: applying filters runs as a coroutine in its view model's
                // scope, with the view model's coroutineScope field as extra context.
                CategoryFiltersBottomSheetFragment categoryFiltersBottomSheetFragment = (CategoryFiltersBottomSheetFragment) this.target;
                kotlin.reflect.KProperty<Object>[] kPropertyArr2 = CategoryFiltersBottomSheetFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(categoryFiltersBottomSheetFragment, "this$0");
                CategoryFiltersViewModel viewModel2 = categoryFiltersBottomSheetFragment.getViewModel();
                Objects.requireNonNull(viewModel2);
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel2), viewModel2.coroutineScope, CoroutineStart.DEFAULT, new ApplyFiltersCoroutine(viewModel2, null));
                return;
            case 3:
                // The sizes sheets (this one and the V2 one below) follow the same pattern, each
                // with its own apply-filters block and context field.
                PritaToBottomSheetFragment pritaToBottomSheetFragment = (PritaToBottomSheetFragment) this.target;
                kotlin.reflect.KProperty<Object>[] kPropertyArr3 = PritaToBottomSheetFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(pritaToBottomSheetFragment, "this$0");
                PritaToViewModel viewModel3 = pritaToBottomSheetFragment.getViewModel();
                Objects.requireNonNull(viewModel3);
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel3), viewModel3.trackingHelper, CoroutineStart.DEFAULT, new ApplyFiltersCollector(viewModel3, null));
                return;
            case 4:
                PritaToV2BottomSheetFragment pritaToV2BottomSheetFragment = (PritaToV2BottomSheetFragment) this.target;
                kotlin.reflect.KProperty<Object>[] kPropertyArr4 = PritaToV2BottomSheetFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(pritaToV2BottomSheetFragment, "this$0");
                PritaToV2ViewModel viewModel4 = pritaToV2BottomSheetFragment.getViewModel();
                Objects.requireNonNull(viewModel4);
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel4), viewModel4.scope, CoroutineStart.DEFAULT, new ApplyFiltersContinuation(viewModel4, null));
                return;
            case 5:
                CategoriesAdvancedFilterFragment categoriesAdvancedFilterFragment = (CategoriesAdvancedFilterFragment) this.target;
                CategoriesAdvancedFilterFragment.Companion companion = CategoriesAdvancedFilterFragment.Companion;
                Intrinsics.checkNotNullParameter(categoriesAdvancedFilterFragment, "this$0");
                // Advanced filter screen: the control acts like the system back button on the
                // hosting activity; requireActivity throws if the fragment is not attached.
                categoriesAdvancedFilterFragment.requireActivity().onBackPressed();
                return;
            case 6:
                SelectStateBottomSheetFragment selectStateBottomSheetFragment = (SelectStateBottomSheetFragment) this.target;
                kotlin.reflect.KProperty<Object>[] kPropertyArr5 = SelectStateBottomSheetFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(selectStateBottomSheetFragment, "this$0");
                // State picker: closes the bottom sheet without choosing a value.
                selectStateBottomSheetFragment.dismiss();
                return;
            default:
                // Payment method screen: starts the change flow in its view model's scope;
                // Objects.requireNonNull throws NullPointerException if getViewModel returned
                // null.
                PaymentMethodFragment paymentMethodFragment = (PaymentMethodFragment) this.target;
                kotlin.reflect.KProperty<Object>[] kPropertyArr6 = PaymentMethodFragment.bindingDelegates;
                Intrinsics.checkNotNullParameter(paymentMethodFragment, "this$0");
                PaymentMethodViewModel viewModel5 = paymentMethodFragment.getViewModel();
                Objects.requireNonNull(viewModel5);
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel5), viewModel5.dispatcher, CoroutineStart.DEFAULT, new ChangeClickedLambda(viewModel5, null));
                return;
        }
    }
}
