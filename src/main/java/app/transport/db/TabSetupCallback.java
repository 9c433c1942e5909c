package app.transport.db;

import android.database.Cursor;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dalterel.lystapp.R;
import com.dalterel.garrebex.master.view.GarreBexFragment;

import app.transport.db.t_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each method casts the single captured object to its own expected type, so an instance serves
 * just one role.
 */
public final class TabSetupCallback implements t_2.a_2, OnCompleteListener, TabLayoutMediator.TabConfigurationStrategy {

    public final Object captured;

    public TabSetupCallback(Object obj) {
        this.captured = obj;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        ec.r0_2.a_2 pendingTask = (ec.r0_2.a_2) this.captured;
        int i = ec.p0_2.b;
        // The pending task completes with null whether the finished task succeeded or failed.
        // trySetResult has no effect if it has already completed.
        pendingTask.b.trySetResult(null);
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.g_2 tab, int i) {
        GarreBexFragment garreBexFragment = (GarreBexFragment) this.captured;
        kotlin.reflect.KProperty<Object>[] kPropertyArr = GarreBexFragment.properties;
        Intrinsics.checkNotNullParameter(garreBexFragment, "this$0");
        // Only positions 0 and 1 get a title. Any other position stays untitled.
        if (i == 0) {
            tab.a(garreBexFragment.requireContext().getString(R.string.wishlist_tab_title));
        } else if (i == 1) {
            tab.a(garreBexFragment.requireContext().getString(R.string.my_list_tab_title));
        }
    }

    @Override // d9.t_2.a_2
    public final Object apply(Object obj) {
        t_2 checkoutSummary = (t_2) this.captured;
        Cursor cursor = (Cursor) obj;
        checkoutSummary.getClass();
        // Each row gives a count in column 0 and a name in column 1, recorded as dropped with
        // MAX_RETRIES_REACHED.
        while (cursor.moveToNext()) {
            checkoutSummary.f(cursor.getInt(0), z8.c_2.a_2.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }
}
