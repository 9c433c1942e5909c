/*
 * Holds a CoordinatorLayout root with a LinearProgressIndicator and two AccountSingleLineItemView
 * rows. The constructor stores the references as given, and getRoot returns the coordinator typed
 * as CoordinatorLayout, so callers need no cast.
 */
package app.binding3;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dalterel.account.accountSingleItemView.AccountSingleLineItemView;

import androidx.viewbinding.ViewBinding;

public final class ProgressItemsBinding implements ViewBinding {
    public final AccountSingleLineItemView firstItem;
    public final CoordinatorLayout coordinator;
    public final AccountSingleLineItemView secondItem;
    public final LinearProgressIndicator progress;

    /**
     * Order is coordinator, progress, first row, second row.
     */
    public ProgressItemsBinding(CoordinatorLayout coordinatorLayout, LinearProgressIndicator linearProgressIndicator,
                                AccountSingleLineItemView accountSingleLineItemView, AccountSingleLineItemView accountSingleLineItemView2) {
        this.coordinator = coordinatorLayout;
        this.progress = linearProgressIndicator;
        this.firstItem = accountSingleLineItemView;
        this.secondItem = accountSingleLineItemView2;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return coordinator;
    }
}
