/*
 * Runnable whose kind, fixed at construction, selects one of four deferred actions on run. Kind 0
 * logs and rethrows a fragment strict-mode violation, kind 1 persists app events for an
 * access-token app id, and kind 2 hands a change event to the listener held as a map entry's key.
 * Any other kind switches a product details view between its shimmer loading placeholder and its
 * image list. payload and extra carry whatever inputs the chosen kind casts them to.
 */
package app.dispatch;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.strictmode.Violation;

import app.crash.CrashShield;
import app.productdetails2.MoreLikeThisUiSection;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding3.ShimmerLoadingBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalterel.product_details.productDetails.components.relatedProducts.ProductDetailsRelatedProductsView;

import events.AccessTokenAppId;
import events.AppEvents;
import events.EventQueue;
import events.EventStore;

import java.util.Map;

import listeners.ChangeEvent;
import listeners.ChangeListener;

public final class DispatchTask implements Runnable {
    public final Object payload;

    public final Object extra;

    public final int kind;

    @Override
    public final void run() {
        // The kind chosen at construction decides which deferred action runs.
        switch (this.kind) {
            case 0:
            {
                String violationMsg = (String) this.payload;
                Violation violation = (Violation) this.extra;
                Intrinsics.checkNotNullParameter(violation, "$violation");
                // The violation is logged first so its message is recorded before the throw
                // propagates out of run to whatever thread runs this task.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + violationMsg, violation);
                throw violation;
            }
            case 1:
            {
                AccessTokenAppId accessTokenAppId = (AccessTokenAppId) this.payload;
                AppEvents appEvents = (AppEvents) this.extra;
                String tag = EventQueue.TAG;
                // While CrashShield flags EventQueue, the events are not persisted.
                if (CrashShield.isReported(EventQueue.class)) {
                    return;
                }
                try {
                    Intrinsics.checkNotNullParameter(accessTokenAppId, "$accessTokenAppId");
                    Intrinsics.checkNotNullParameter(appEvents, "$appEvents");
                    EventStore.persistEvents(accessTokenAppId, appEvents);
                    return;
                } catch (Throwable th) {
                    // Any failure during persisting is reported against EventQueue and swallowed,
                    // so run returns normally.
                    CrashShield.report(EventQueue.class, th);
                    return;
                }
            }
            case 2:
            {
                // Only the entry's key, the listener, is used; the entry's value is ignored.
                Map.Entry listenerEntry = (Map.Entry) this.payload;
                ChangeEvent event = (ChangeEvent) this.extra;
                ((ChangeListener) listenerEntry.getKey()).onChanged(event);
                return;
            }
            default:
            {
                // Any kind other than 0, 1 and 2 lands here, with payload the related-products
                // view and extra its loading state.
                ProductDetailsRelatedProductsView this_with = (ProductDetailsRelatedProductsView) this.payload;
                MoreLikeThisUiSection $viewState = (MoreLikeThisUiSection) this.extra;
                int i = ProductDetailsRelatedProductsView.$stable;
                Intrinsics.checkNotNullParameter(this_with, "this$0");
                Intrinsics.checkNotNullParameter($viewState, "$this_with");
                ShimmerLoadingBinding shimmerLoadingBinding = this_with.binding;
                View shimmerFrameLayout = (ShimmerFrameLayout) shimmerLoadingBinding.shimmerLayout;
                Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout, "moreLikeThisLoading");
                // 0 is View.VISIBLE and 8 is View.GONE, so while loading the shimmer shows and the
                // image list is gone.
                shimmerFrameLayout.setVisibility($viewState.showLoading ? 0 : 8);
                View recyclerView = shimmerLoadingBinding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "productDetailsImagesRecycler");
                // The opposite of the shimmer's choice, so exactly one of the two views is visible
                // at a time.
                recyclerView.setVisibility($viewState.showLoading ? 8 : 0);
                return;
            }
        }
    }

    /**
     * kind selects the branch in run; payload and extra are stored without checks, and their casts
     * happen only when run executes.
     */
    public DispatchTask(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }
}
