/*
 * Handles a click by its type code: 0 opens an order history row, 2 toggles a size in the sizes
 * sheet, 3 passes a related item to its adapter, and any other type throws
 * IllegalArgumentException on click. The constructor only stores the values. onClick casts first
 * and second for its case, so the type must match what was passed.
 */
package fragments;

import app.transport.db.CallbackAdapter;

import allbrands.AllBrandsFragment;

import app.analytics.events.AnalyticsEvent;

import android.view.View;

import allbrands2.OnBrandClickedCoroutine;

import brandlist.BrandListItem;

import app.sync.WrappedCallback;

import com.dalterel.account.orderHistory.master.view.viewmodel.OrderHistoryViewModel;
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv1.PritaToV1BottomSheetFragment;
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv1.PritaToV1ViewModel;
import com.dalterel.search.fennorex.all_brands.view.viewmodel.AllBrandsViewModel;

import ds.DelegatingCallback;

import app.feed.listeners.FeedPillUI;

import app.filters2.AdvancedFilters;

import app.home.items.FilterListItem;
import app.home.items.ListItemViewHolder;

import kotlin.jvm.internal.Intrinsics;

import handlers.BrandClickHandler;

import items.RelatedItemGroup;

import java.util.ArrayList;

import app.orderhistory.OnItemClickedContinuation;

import app.orderhistory4.OrderHistoryItem;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.ViewModelKt;

/**
 * Left out of the build: the types of ClickListener that wait on classes not yet in the build (every
 * type but the designers A to Z's brand rows and the feed pill filter), moved here unchanged. Move each back into ClickListener
 * once what it names compiles.
 *
 * The type fixes what first and second must be. A mismatch fails with a ClassCastException on
 * click.
 */
public final class ClickListenerRest implements View.OnClickListener {

    public final int type;
    public final Object first;
    public final Object second;

    public ClickListenerRest(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(final View view) {
       switch (this.type) {
            case 0: {
                // The row's view holder may have no delegating callback, and then the click does
                // nothing. Its target is read as the order history fragment. The item click runs
                // as a coroutine in the view model's scope on its dispatcher, so it ends when the
                // view model is cleared.
                OrderHistoryViewHolder viewHolder = (OrderHistoryViewHolder) this.first;
                OrderHistoryItem orderHistoryItem = (OrderHistoryItem) this.second;
                DelegatingCallback clickListener = viewHolder.clickListener;
                if (clickListener != null) {
                    OrderHistoryFragment orderHistoryFragment = (OrderHistoryFragment) clickListener.target;
                    OrderHistoryViewModel viewModel = orderHistoryFragment.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new OnItemClickedContinuation(viewModel, orderHistoryItem, null));
                }
                return;
            }
            case 2: {
                FilterListItem.SizeListItem sizeListItem = (FilterListItem.SizeListItem) this.first;
                ListItemViewHolder.SizeViewHolder sizeViewHolder = (ListItemViewHolder.SizeViewHolder) this.second;
                // A size that isn't checkable ignores the tap. The new state is the opposite of
                // the bound item's isChecked and is shown on the chip at once, before the view
                // model has updated.
                if (sizeListItem.isCheckable) {
                    boolean selected = !sizeListItem.isChecked;
                    sizeViewHolder.binding.sizeView.setSizeSelected(selected);
                    WrappedCallback listener = sizeViewHolder.listener;
                    if (listener != null) {
                        PritaToV1BottomSheetFragment pritaToV1BottomSheetFragment = (PritaToV1BottomSheetFragment) listener.target;
                        PritaToV1ViewModel viewModel = pritaToV1BottomSheetFragment.getViewModel();
                        if (selected) {
                            // An added or removed filter event is tracked with the size's value as
                            // the filter value.
                            viewModel.resources.track(new AnalyticsEvent.AddedFilter("instock_size", "quick filter", ((AdvancedFilters) sizeListItem.data).value, 8));
                        } else {
                            viewModel.resources.track(new AnalyticsEvent.RemovedFilter("instock_size", "quick filter", ((AdvancedFilters) sizeListItem.data).value, 8));
                        }
                        // The sizes are rebuilt from the current UI state in the same order, and
                        // every size whose value equals the tapped one takes the new checked
                        // state. For example, tapping an unchecked size with value M in a list S,
                        // M, L yields S, M checked, L, with the title unchanged.
                        Iterable iterable = ((PritaToV1ViewModel.UiState) viewModel.stateFlow.getValue()).sizes;
                        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (FilterListItem.SizeListItem size : (Iterable<FilterListItem.SizeListItem>) iterable) {
                            if (Intrinsics.areEqual(((AdvancedFilters) size.data).value, ((AdvancedFilters) sizeListItem.data).value)) {
                                size = FilterListItem.SizeListItem.withChecked(size, selected);
                            }
                            arrayList.add(size);
                        }
                        viewModel.updateState(((PritaToV1ViewModel.UiState) viewModel.stateFlow.getValue()).title, arrayList);
                    }
                }
                return;
            }
            case 3: {
                CallbackAdapter callbackAdapter = (CallbackAdapter) this.first;
                RelatedItemGroup.Item item = (RelatedItemGroup.Item) this.second;
                // A null adapter makes the click do nothing.
                if (callbackAdapter != null) {
                    callbackAdapter.onItemSelected(item);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown click type " + this.type);
        }
    }
}
