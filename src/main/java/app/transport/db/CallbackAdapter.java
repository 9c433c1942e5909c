/*
 * Adapts one captured object to several callback interfaces: a Remote Config task continuation, a
 * Firebase Messaging success continuation, a fragment result listener, a database function and a
 * home-feed item handler. Each method casts the shared captured object to the type its callback
 * needs, so an instance works only for the callback matching what it was built with. The task
 * continuation clears cached and stored config, then pushes parsed experiments to the ABT handler.
 * The two UI callbacks hand their input to view-model coroutines, and the database callback clears
 * dropped-event rows.
 */
package app.transport.db;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModelKt;

import app.feed5.FeedItem;
import app.hometab.viewmodel.OnSubItemClickedBlock;
import app.productdetails2.UglCreateSuccessEffect;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dalterel.home_tab.master.view.HomeTabFragment;
import com.dalterel.home_tab.master.view.viewmodel.HomeTabViewModel;
import com.dalterel.product_details.productDetails.view.ProductDetailsFragment;
import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel;

import app.transport.db.t_2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter implements t_2.a_2, SuccessContinuation, Continuation, FragmentResultListener {

    /**
     * Set once by the constructor; each callback casts it to its own expected type, so a
     * mismatched object throws ClassCastException when that callback runs.
     */
    public final Object captured;

    public CallbackAdapter(Object obj) {
        this.captured = obj;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        uc.c_2 remoteConfigAbtSync = (uc.c_2) this.captured;
        remoteConfigAbtSync.getClass();
        // Only a failed task yields FALSE; cache and storage are left untouched in that case.
        if (!task.isSuccessful()) {
            return Boolean.FALSE;
        }
        vc.d_2 configCacheManager = remoteConfigAbtSync.c;
        // Replaces the cached task with an already completed null-result task while holding the
        // cache manager's lock.
        synchronized (configCacheManager) {
            configCacheManager.c = Tasks.forResult(null);
        }
        vc.j_2 configStorage = configCacheManager.b;
        synchronized (configStorage) {
            // Deletes the file named by b through a, under the storage object's lock, before the
            // result is inspected.
            configStorage.a.deleteFile(configStorage.b);
        }
        // A null result is logged but still reported as TRUE, since clearing already happened.
        if (task.getResult() == null) {
            Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            return Boolean.TRUE;
        }
        JSONArray jSONArray = ((vc.e_2) task.getResult()).d;
        // With no ABT handler in a, there is nothing to update and the call succeeds.
        if (remoteConfigAbtSync.a == null) {
            return Boolean.TRUE;
        }
        // Parse and ABT failures are logged and still return TRUE, so experiment errors never mark
        // the activation as failed.
        try {
            ArrayList parseExperiments = uc.c_2.b(jSONArray);
            remoteConfigAbtSync.a.b(parseExperiments);
            return Boolean.TRUE;
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
            return Boolean.TRUE;
        } catch (AbtException e2) {
            Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e2);
            return Boolean.TRUE;
        }
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        // The captured object must be a String and the task result an ec.m0_2; both are forwarded
        // to FirebaseMessaging.c, whose task is returned.
        return FirebaseMessaging.c((String) this.captured, (ec.m0_2) obj);
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        ProductDetailsFragment productDetailsFragment = (ProductDetailsFragment) this.captured;
        kotlin.reflect.KProperty<Object>[] kPropertyArr = ProductDetailsFragment.bindingProperties;
        Intrinsics.checkNotNullParameter(productDetailsFragment, "this$0");
        Intrinsics.checkNotNullParameter(str, "key");
        // The hash check screens keys before the exact equals; any key other than
        // "createUglSuccess" is ignored.
        if (str.hashCode() == -2133486427 && str.equals("createUglSuccess")) {
            String string = bundle.getString("uglName");
            String string2 = bundle.getString("productId");
            String string3 = bundle.getString("image");
            ProductDetailsViewModel viewModel = productDetailsFragment.getViewModel();
            // String.valueOf turns a missing bundle entry into the text "null", so the effect
            // always receives non-null strings.
            String valueOf = String.valueOf(string);
            String valueOf2 = String.valueOf(string2);
            String valueOf3 = String.valueOf(string3);
            viewModel.getClass();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new UglCreateSuccessEffect(viewModel, valueOf, valueOf2, valueOf3, null));
        }
    }

    @Override // d9.t_2.a_2
    public final Object apply(Object obj) {
        t_2 checkoutSummary = (t_2) this.captured;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        checkoutSummary.getClass();
        // Deletes every dropped-event row first, then stamps the upload time; the function always
        // returns null.
        sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
        // The value from b.a() is concatenated into the SQL, and with no WHERE clause every row of
        // global_log_event_state is updated.
        sQLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + checkoutSummary.b.a()).execute();
        return null;
    }

    /**
     * Not part of the implemented interfaces; launches OnSubItemClickedBlock for the chosen item
     * in the home view model's scope.
     */
    public final void onItemSelected(FeedItem feedItem) {
        HomeTabFragment homeTabFragment = (HomeTabFragment) this.captured;
        int i = HomeTabFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(homeTabFragment, "this$0");
        Intrinsics.checkNotNullParameter(feedItem, "item");
        HomeTabViewModel viewModel = homeTabFragment.getViewModel();
        viewModel.getClass();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new OnSubItemClickedBlock(feedItem, viewModel, null));
    }
}
