/*
 * Routes one view click to a different screen's handler depending on kind. The constructor stores
 * the kind and two untyped objects. On each click the matching case casts them to that screen's
 * view holder, item, callback or snackbar, and forwards the tap. Each holder-and-item pair starts
 * with Kotlin's null checks, which throw NullPointerException before any callback runs if either
 * value is null.
 */
package ui.snackbar.listeners;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv2.PritaToV2BottomSheetFragment;
import com.dalterel.search.fennorex.all_brands.view.viewmodel.AllBrandsViewModel;

import account.marketingpreferences.view.PreferenceViewHolder;
import account.marketingpreferences.view.PreferencesUiModel;

import allbrands.AllBrandsFragment;
import allbrands2.OnBrandFollowClickedCoroutine;

import app.brand.BrandEntity;
import app.feed.listeners.FeedPillUI;
import app.feed.listeners.QuickFiltersAdapter;
import app.filters2.AdvancedFilters;
import app.fragment.CategoryAdapter;
import app.home.items.CategoryEntry;
import app.home.items.NestedViewHolder;
import app.util.AppHelpers;

import brandlist.BrandListItem;
import brands.allbrands.BrandListViewHolder;

import sales.feed.BrandClickListener;
import sales.feed.SalesViewHolder;

import elrira.ItemViewHolder;
import addresssearch.SearchSelection;

import brandcallbacks.ClickTarget;
import ds.DelegatingCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;

/**
 * Left out of the build: the kinds of MultiplexClickListener that wait on classes not yet in the build
 * (every kind but the designers A to Z's follow button, 6), moved here unchanged. Move each back into
 * MultiplexClickListener once what it names compiles.
 *
 * One click listener for several screens. The kind value decides how first and second are cast, so
 * the pair a caller passes must match its kind, or the cast fails on click. Any kind other than 0
 * to 5 falls to the sales brand branch.
 */
public final class MultiplexClickListenerRest implements View.OnClickListener {
    /**
     * Fixed at construction and never reassigned, so one instance always takes the same branch for
     * the life of the view it is set on.
     */
    public final int kind;
    /**
     * Usually the view holder, but in kinds 0 and 2 it is the snackbar or the callback, and in
     * kind 3 it is the size item.
     */
    public final Object first;
    /**
     * Usually the row's item or listener, but in kind 3 it is the view holder; check the case
     * before passing a pair.
     */
    public final Object second;

    public MultiplexClickListenerRest(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        // Locals are swapped by name: obj is second and obj2 is first, so each cast below reads
        // its own source field.
        Object obj = this.second;
        Object obj2 = this.first;
        switch (this.kind) {
            case 0:
                // Kind 0 is a snackbar action: the wrapped listener runs first, and only then is
                // the snackbar's own call made with 1.
                BaseTransientBottomBar baseTransientBottomBar = (Snackbar) obj2;
                ((View.OnClickListener) obj).onClick(view);
                baseTransientBottomBar.b(1);
                return;
            case 1:
                PreferenceViewHolder.GroupViewHolder groupViewHolder = (PreferenceViewHolder.GroupViewHolder) obj2;
                PreferencesUiModel.PreferencesGroupUI preferencesGroupUI = (PreferencesUiModel.PreferencesGroupUI) obj;
                int i = PreferenceViewHolder.GroupViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(groupViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(preferencesGroupUI, "$item");
                Function1 filterSelectionCallback = groupViewHolder.getListener();
                // The listener comes from the holder at click time, so one attached after binding
                // still receives the tap.
                if (filterSelectionCallback != null) {
                    // The listener gets the row's item. With no listener attached, the click does
                    // nothing.
                    filterSelectionCallback.invoke(preferencesGroupUI);
                    return;
                }
                return;
            case 2:
                Function1 itemClickCallback = (Function1) obj2;
                FeedPillUI.MoreFilters moreFilters = (FeedPillUI.MoreFilters) obj;
                int i2 = QuickFiltersAdapter.QuickFilterViewHolder.MoreFiltersViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(moreFilters, "$item");
                // A null callback makes the pill tap do nothing instead of failing.
                if (itemClickCallback != null) {
                    itemClickCallback.invoke(moreFilters);
                    return;
                }
                return;
            case 3:
                CategoryEntry.LocalisedSizeListItem localisedSizeListItem = (CategoryEntry.LocalisedSizeListItem) obj2;
                NestedViewHolder.RootItemViewHolder rootItemViewHolder = (NestedViewHolder.RootItemViewHolder) obj;
                int i3 = NestedViewHolder.RootItemViewHolder.viewType;
                Intrinsics.checkNotNullParameter(localisedSizeListItem, "$item");
                Intrinsics.checkNotNullParameter(rootItemViewHolder, "this$0");
                // Rows that are not checkable ignore the tap entirely. Otherwise the new state is
                // the opposite of the stored one: a size stored as unselected gives z true.
                if (localisedSizeListItem.isCheckable) {
                    boolean z = !localisedSizeListItem.localisedSize.selected;
                    // The size view shows the new state before the view model hears of it, so the
                    // change appears even with no listener attached.
                    rootItemViewHolder.binding.sizeView.setSizeSelected(z);
                    DelegatingCallback delegatingCallback = rootItemViewHolder.listener;
                    if (delegatingCallback != null) {
                        // Whatever the delegate wraps must be a PritaToV2BottomSheetFragment,
                        // or this cast fails.
                        PritaToV2BottomSheetFragment pritaToV2BottomSheetFragment = (PritaToV2BottomSheetFragment) delegatingCallback.target;
                        KProperty<Object>[] kPropertyArr = PritaToV2BottomSheetFragment.bindingProperties;
                        Intrinsics.checkNotNullParameter(pritaToV2BottomSheetFragment, "this$0");
                        // The view model gets the same size and the same flipped flag the view was
                        // just given.
                        pritaToV2BottomSheetFragment.getViewModel().onSizeSelected(localisedSizeListItem.localisedSize, z);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                CategoryAdapter.CategoryViewHolder categoryViewHolder = (CategoryAdapter.CategoryViewHolder) obj2;
                AdvancedFilters advancedFilters = (AdvancedFilters) obj;
                int i4 = CategoryAdapter.CategoryViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(categoryViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(advancedFilters, "$item");
                // The position is read at click time, so it follows moves made after the row was
                // bound.
                categoryViewHolder.listener.invoke(advancedFilters, categoryViewHolder.getAdapterPosition());
                return;
            case 5:
                ItemViewHolder.AddManuallyViewHolder addManuallyViewHolder = (ItemViewHolder.AddManuallyViewHolder) obj2;
                SearchSelection.BackSelection backSelection = (SearchSelection.BackSelection) obj;
                int i5 = ItemViewHolder.AddManuallyViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(addManuallyViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(backSelection, "$item");
                // The back row hands its selection to the holder's item-click listener without
                // reading its position.
                addManuallyViewHolder.clickListener.onItemClick(backSelection);
                return;
            default:
                SalesViewHolder.BrandViewHolder brandViewHolder = (SalesViewHolder.BrandViewHolder) obj2;
                BrandClickListener brandClickListener = (BrandClickListener) obj;
                int i7 = SalesViewHolder.BrandViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(brandViewHolder, "this$0");
                // -1 is RecyclerView's no-position value, returned when the holder no longer
                // stands for a row; such taps and taps with no listener are dropped.
                if (brandViewHolder.getAdapterPosition() != -1 && brandClickListener != null) {
                    // The brand passed is always the shared placeholder instance; only the
                    // position tells the listener which row was tapped.
                    brandClickListener.onBrandClick(BrandEntity.BrandPlaceholder.instance, brandViewHolder.getAdapterPosition());
                    return;
                }
                return;
        }
    }
}
