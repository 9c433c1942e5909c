/*
 * A second multi-purpose click listener that picks one of three behaviours from the kind number.
 * The first and second fields hold the owner and the clicked item. Kind 0 sends a feed action's
 * product, image and slug to the feed view model. Kind 1 passes a root filter row to the category
 * filter view model as a quick-filter click. Any other kind reports a brand selection to the brand
 * view holder's callback. In every branch the work runs in a coroutine or a callback, and nothing
 * is returned to the view.
 */
package app.feed4;

import android.view.View;

import java.util.Objects;

import app.brands.ui2.BrandViewHolder;
import app.brands.ui2.RecommendedBrandItem;
import app.filters.categories.OnQuickFilterClickedContinuation;
import app.filters.ui.CallbackAdapter;
import app.home.items.FilterListItem;
import app.home.items.ListItemViewHolder;
import app.navigation.Action;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppHelpers;
import com.dalterel.core_feeds.view.FeedView;
import com.dalterel.core_feeds.view.FeedViewModel;
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1.CategoryV1FiltersBottomSheetFragment;
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1.CategoryV1FiltersViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import functions.ItemClickCallback;
import kotlin.reflect.KProperty;
import types.Unit;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The constructor stores the values without checking them; a mismatch with the types the
     * chosen branch casts to shows up as a ClassCastException when the view is clicked.
     */
    public MultiClickListener(int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 0: first is a FeedView and second must be an Action.ShowUglToast.
            case 0:
                FeedView feedView = (FeedView) this.first;
                Action action = (Action) this.second;
                Intrinsics.checkNotNullParameter(feedView, "this$0");
                Intrinsics.checkNotNullParameter(action, "$event");
                FeedViewModel feedViewModel = feedView.viewModel;
                // An unassigned viewModel throws an uninitialized-property exception here, before
                // the action is cast or read.
                if (feedViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Action.ShowUglToast showUglToast = (Action.ShowUglToast) action;
                String productId = showUglToast.productId;
                String image = showUglToast.image;
                String slug = showUglToast.slug;
                // Only productId and image are null-checked. slug is passed to the coroutine as it
                // is, so it may be null.
                Intrinsics.checkNotNullParameter(productId, "productId");
                Intrinsics.checkNotNullParameter(image, "image");
                // The coroutine is started on the view model's dispatcher in its scope, and the
                // click returns without waiting.
                BuildersKt.launch(AppHelpers.getViewModelScope(feedViewModel), feedViewModel.dispatcher, CoroutineStart.DEFAULT, new UglAddToListCoroutine(feedViewModel, slug, productId, image, null));
                return;
            // Kind 1: first is the root row's view holder and second is the root filter item it
            // shows.
            case 1:
                ListItemViewHolder.RootViewHolder rootViewHolder = (ListItemViewHolder.RootViewHolder) this.first;
                FilterListItem.RootListItem rootListItem = (FilterListItem.RootListItem) this.second;
                int i3 = ListItemViewHolder.RootViewHolder.CLASS_INIT;
                Intrinsics.checkNotNullParameter(rootViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(rootListItem, "$item");
                CallbackAdapter callbackAdapter = rootViewHolder.listener;
                // If no listener is attached the click is ignored. Otherwise its target must be
                // the category bottom sheet fragment, whose view model gets the item in a
                // coroutine on its navigator.
                if (callbackAdapter != null) {
                    CategoryV1FiltersBottomSheetFragment categoryV1FiltersBottomSheetFragment = (CategoryV1FiltersBottomSheetFragment) callbackAdapter.target;
                    KProperty<Object>[] kPropertyArr = CategoryV1FiltersBottomSheetFragment.bindingProperties;
                    Intrinsics.checkNotNullParameter(categoryV1FiltersBottomSheetFragment, "this$0");
                    CategoryV1FiltersViewModel viewModel = categoryV1FiltersBottomSheetFragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.navigator, CoroutineStart.DEFAULT, new OnQuickFilterClickedContinuation(rootListItem, viewModel, null));
                    return;
                }
                return;
            // Every kind other than 0 and 1 ends up here. first must be a BrandViewHolder and
            // second a RecommendedBrandItem.Brand.
            default:
                BrandViewHolder brandViewHolder = (BrandViewHolder) this.first;
                RecommendedBrandItem.Brand item = (RecommendedBrandItem.Brand) this.second;
                int i4 = BrandViewHolder.CLASS_INIT;
                Intrinsics.checkNotNullParameter(brandViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // A position of -1 means the holder is not bound to a row, for example during
                // removal, so the click is dropped. A bound holder with no onSelected callback
                // also does nothing.
                if (brandViewHolder.getAdapterPosition() != -1) {
                    ItemClickCallback<RecommendedBrandItem.Brand, Unit> itemClickCallback = brandViewHolder.onSelected;
                    if (itemClickCallback != null) {
                        itemClickCallback.invoke(item);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
