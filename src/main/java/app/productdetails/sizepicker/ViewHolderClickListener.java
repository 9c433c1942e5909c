/*
 * Routes a tap on a recycler view holder to a handler, with kind choosing the handler and item
 * holding the bound data. Kind 0 reports a localized size choice to the holder's size listener.
 * Any other kind sends a category to the ValroTo view model, which handles it in a coroutine. The
 * constructor takes the holder and item before the kind.
 */
package app.productdetails.sizepicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.ViewModelKt;

import app.feed3.FeedItem;
import app.valroto.ValroToViewHolder;

import ds.DelegatingCallback;

import com.dalterel.search.landing.view.ValroToFragment;
import com.dalterel.search.landing.view.viewmodel.ValroToViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import listeners.CountryItemListener;

import kotlin.reflect.KProperty;

import search.landing.interaction.OnCategorySelected;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ViewHolderClickListener implements View.OnClickListener {
    /**
     * 0 selects the size handler, and every other value selects the category handler.
     */
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Object item;

    /**
     * holder and item must match the types the chosen branch casts them to, or onClick throws
     * ClassCastException.
     */
    public ViewHolderClickListener(RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        this.kind = i;
        this.holder = viewHolder;
        this.item = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LocalizedSizeViewHolder localizedSizeViewHolder = (LocalizedSizeViewHolder) this.holder;
                SizeOption.LocalizedSize localizedSize = (SizeOption.LocalizedSize) this.item;
                Intrinsics.checkNotNullParameter(localizedSizeViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(localizedSize, "$item");
                SizePickerAdapter.SizeClickListener sizeClickListener = localizedSizeViewHolder.listener;
                if (sizeClickListener == null) {
                    // A holder with no size listener ignores the tap.
                    return;
                }
                ((DelegatingCallback) sizeClickListener).onSizeSelected(localizedSize, false);
                return;
            default:
                ValroToViewHolder.CategoryViewHolder categoryViewHolder = (ValroToViewHolder.CategoryViewHolder) this.holder;
                FeedItem.Category category = (FeedItem.Category) this.item;
                int categoryViewType = ValroToViewHolder.CategoryViewHolder.viewType;
                Intrinsics.checkNotNullParameter(categoryViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(category, "$item");
                CountryItemListener countryItemListener = categoryViewHolder.callback;
                // A category holder without a callback ignores the tap. Otherwise the callback's
                // target must be a ValroToFragment.
                if (countryItemListener == null) {
                    return;
                }
                ValroToFragment valroToFragment = (ValroToFragment) countryItemListener.target;
                KProperty<Object>[] kPropertyArr = ValroToFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(valroToFragment, "this$0");
                ValroToViewModel viewModel = valroToFragment.getViewModel();
                Objects.requireNonNull(viewModel);
                // Launches the category selection in the view model's scope on its dispatcher, so
                // the tap returns before it is handled.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new OnCategorySelected(viewModel, category, null));
                return;
        }
    }
}
