/*
 * One click listener that serves five unrelated screens, picking its behaviour from the kind
 * number. The first and second fields hold the owner object and the clicked item, and their types
 * depend on the kind. Kind 0 sends a feed action's product to the view model. Kind 1 toggles a
 * category filter row. Kind 2 reports a ranked card and vibrates. Kind 3 opens "show more" for a
 * brand category. Any other kind forwards a sub-category click.
 */
package app.feed4;

import android.content.Context;
import android.view.View;

import java.util.Objects;

import app.brands.ui2.MoreLikeThisViewHolder;
import app.brands.ui2.RecommendedBrandItem;
import app.categories3.SubCategoryViewHolder;
import app.dialog.ViewUtils;
import app.filter2.SubCategory;
import app.filters.categories.OnListItemClickedContinuation;
import app.heroimage.DiscoveryItem;
import app.home.items.FilterListItem;
import app.home.items.ListItemViewHolder;
import app.navigation.Action;
import kotlin.jvm.internal.Intrinsics;
import app.sync.WrappedCallback;
import app.util.AppHelpers;
import app.viewholder.ItemViewHolder;
import com.dalterel.core_feeds.view.FeedView;
import com.dalterel.core_feeds.view.FeedViewModel;
import com.dalterel.design.filters.CategoryV1ChildFilterItem;
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1.CategoryV1FiltersBottomSheetFragment;
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1.CategoryV1FiltersViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import functions.Function2;
import functions.ItemClickCallback;
import listeners.ChildItemListener;
import kotlin.reflect.KProperty;
import types.Unit;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Nothing is checked here: if first and second don't match the types that kind's branch casts
     * to, the failure only appears at click time as a ClassCastException.
     */
    public ItemClickListener(int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 0: first is a FeedView and second must be an
            // Action.ShowSnackBarCreateUglSuccess, whose product id and image are handed to a
            // coroutine.
            case 0:
                FeedView feedView = (FeedView) this.first;
                Action action = (Action) this.second;
                Intrinsics.checkNotNullParameter(feedView, "this$0");
                Intrinsics.checkNotNullParameter(action, "$event");
                FeedViewModel feedViewModel = feedView.viewModel;
                // A FeedView whose viewModel was never assigned throws here, so no coroutine is
                // launched.
                if (feedViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String str = ((Action.ShowSnackBarCreateUglSuccess) action).productId;
                String str2 = ((Action.ShowSnackBarCreateUglSuccess) action).image;
                Intrinsics.checkNotNullParameter(str, "productId");
                Intrinsics.checkNotNullParameter(str2, "image");
                // CoroutineStart.DEFAULT schedules the coroutine at once on the view model's
                // dispatcher, and the click handler returns without waiting for it.
                BuildersKt.launch(AppHelpers.getViewModelScope(feedViewModel), feedViewModel.dispatcher, CoroutineStart.DEFAULT, new CreateUglSuccessCoroutine(feedViewModel, str, str2, null));
                return;
            // Kind 1: first is a child filter item and second is the view holder that displays it.
            case 1:
                FilterListItem.ChildListItem childListItem = (FilterListItem.ChildListItem) this.first;
                ListItemViewHolder.ChildViewHolder childViewHolder = (ListItemViewHolder.ChildViewHolder) this.second;
                int i3 = ListItemViewHolder.ChildViewHolder.CLASS_INIT;
                Intrinsics.checkNotNullParameter(childListItem, "$item");
                Intrinsics.checkNotNullParameter(childViewHolder, "this$0");
                // Rows that are not checkable ignore the click.
                if (childListItem.isCheckable) {
                    // The new state is the inverse of the item's stored isChecked: an unchecked
                    // item gives true, and that value is both drawn on the row and sent to the
                    // view model. The item's own isChecked field is not written here.
                    boolean z13 = !childListItem.isChecked;
                    ((CategoryV1ChildFilterItem) childViewHolder.binding.categoryItem).setCategorySelected(z13);
                    // With no listener attached, only the row's look changes and the view model is
                    // not told.
                    ChildItemListener childItemListener = childViewHolder.listener;
                    if (childItemListener != null) {
                        // The listener's target must be the category bottom sheet fragment. Its
                        // view model gets the item and the new state in a coroutine launched on
                        // its navigator.
                        CategoryV1FiltersBottomSheetFragment categoryV1FiltersBottomSheetFragment = (CategoryV1FiltersBottomSheetFragment) childItemListener.target;
                        KProperty<Object>[] kPropertyArr = CategoryV1FiltersBottomSheetFragment.bindingProperties;
                        Intrinsics.checkNotNullParameter(categoryV1FiltersBottomSheetFragment, "this$0");
                        CategoryV1FiltersViewModel viewModel = categoryV1FiltersBottomSheetFragment.getViewModel();
                        Objects.requireNonNull(viewModel);
                        BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.navigator, CoroutineStart.DEFAULT, new OnListItemClickedContinuation(childListItem, z13, viewModel, null));
                        return;
                    }
                    return;
                }
                return;
            // Kind 2: first is an optional callback and second is the ranked card that was tapped.
            case 2:
                WrappedCallback wrappedCallback = (WrappedCallback) this.first;
                DiscoveryItem.RankedCard rankedCard = (DiscoveryItem.RankedCard) this.second;
                int i16 = ItemViewHolder.HeaderHolder.CLASS_INIT;
                Intrinsics.checkNotNullParameter(rankedCard, "$item");
                // A null callback only skips the report; the vibration below still runs on every
                // click.
                if (wrappedCallback != null) {
                    wrappedCallback.onInputChanged(rankedCard);
                }
                Intrinsics.checkNotNullExpressionValue(view, "it");
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                ViewUtils.vibrate(view, context);
                return;
            // Kind 3: first is the "more like this" view holder and second is its item.
            case 3:
                MoreLikeThisViewHolder moreLikeThisViewHolder = (MoreLikeThisViewHolder) this.first;
                RecommendedBrandItem.MoreLikeThis item = (RecommendedBrandItem.MoreLikeThis) this.second;
                int i4 = MoreLikeThisViewHolder.CLASS_INIT;
                Intrinsics.checkNotNullParameter(moreLikeThisViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // getAdapterPosition returns -1 when the holder is not bound to a position, for
                // example while it is being removed, and a click then does nothing.
                if (moreLikeThisViewHolder.getAdapterPosition() != -1) {
                    // The callback fires only when the item has a showMore count, and it receives
                    // the category name and that count; for example ("Shoes", 12).
                    Integer num = item.showMore;
                    if (num != null) {
                        Function2<String, Integer, Unit> onClick = moreLikeThisViewHolder.onClick;
                        if (onClick != null) {
                            onClick.invoke(item.categoryName, num);
                        }
                    }
                }
                return;
            // Every kind other than 0 to 3 is handled here, not just 4. first must be a
            // SubCategoryViewHolder and second a SubCategory.
            default:
                SubCategoryViewHolder subCategoryViewHolder = (SubCategoryViewHolder) this.first;
                SubCategory item2 = (SubCategory) this.second;
                int i5 = SubCategoryViewHolder.CLASS_INIT;
                Intrinsics.checkNotNullParameter(subCategoryViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(item2, "$item");
                ItemClickCallback<SubCategory, Unit> onClick2 = subCategoryViewHolder.onClick;
                // Without an onClick callback the click is dropped.
                if (onClick2 != null) {
                    onClick2.invoke(item2);
                    return;
                }
                return;
        }
    }
}
