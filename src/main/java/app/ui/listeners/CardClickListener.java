/*
 * Two-way click listener. Kind 0 forwards a banner card click to the card view, and every other
 * kind delivers an other-results brand entry to its view holder's callback. target and payload are
 * cast per case, so they must match the kind chosen at construction.
 */
package app.ui.listeners;

import android.view.View;

import com.appboy.models.cards.BannerImageCard;
import com.appboy.ui.widget.BannerImageCardView;

import search.brands2.SearchBrandsViewHolder;
import search.SearchBrandsEntry;

public final class CardClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public CardClickListener(int i, Object target, Object payload) {
        this.kind = i;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Card view, card and clicked view are passed on as they are.
                BannerImageCardView.c(
                        (BannerImageCardView) this.target, (BannerImageCard) this.payload, view);
                return;
            default:
                // Any kind other than 0 lands here, so only 0 selects the banner path.
                SearchBrandsViewHolder.OtherResultViewHolder otherResultViewHolder = (SearchBrandsViewHolder.OtherResultViewHolder) target;
                SearchBrandsEntry.SearchBrandsOtherResults searchBrandsOtherResults =
                        (SearchBrandsEntry.SearchBrandsOtherResults) payload;
                otherResultViewHolder.onOtherItemClicked.invoke(searchBrandsOtherResults);
                return;
        }
    }
}
