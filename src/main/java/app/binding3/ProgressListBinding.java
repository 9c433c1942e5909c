/*
 * Pairs a RecyclerView list with a LinearProgressIndicator inside a CoordinatorLayout root. It
 * stores the three references unchanged and returns the coordinator from getRoot.
 */
package app.binding3;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;

public final class ProgressListBinding implements ViewBinding {
    public final CoordinatorLayout coordinator;
    public final RecyclerView list;
    public final LinearProgressIndicator progress;

    /**
     * Same shape as the two-row progress binding, but with a list in place of the rows. Arguments
     * go coordinator, progress, list.
     */
    public ProgressListBinding(CoordinatorLayout coordinatorLayout, LinearProgressIndicator linearProgressIndicator,
                               RecyclerView recyclerView) {
        this.coordinator = coordinatorLayout;
        this.progress = linearProgressIndicator;
        this.list = recyclerView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return coordinator;
    }
}
