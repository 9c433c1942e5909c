/*
 * Handles a link-data callback on the splash screen by starting one of two view-model coroutines.
 * When link data is present, its URI is passed as a string to FacebookAdDeeplinkJob. When it is
 * absent, the captured JSON and Branch error go to DeeplinkReceivedJob instead.
 */
package app.transport.db;

import android.net.Uri;

import app.splash.flow.DeeplinkReceivedJob;
import app.splash.flow.FacebookAdDeeplinkJob;

import com.dalterel.splash.view.SplashActivity;
import com.dalterel.splash.view.SplashViewModel;

import org.json.JSONObject;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The three captured objects are the activity, the JSON and the error for a() (the datatransport
 * apply() merged in here was moved to EventInsertTaskRest).
 */
public final class EventInsertTask implements z7.b_2.a_2 {

    public final Object first;

    public final Object second;

    public final Object third;

    public EventInsertTask(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // z7.b_2.a_2
    public final void a(z7.b_2 dynamicLinkData) {
        SplashActivity splashActivity = (SplashActivity) this.first;
        JSONObject jSONObject = (JSONObject) this.second;
        io.branch.referral.BranchError branchError = (io.branch.referral.BranchError) this.third;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // Non-null link data takes precedence; the captured JSON and error are then not used.
        if (dynamicLinkData != null) {
            int i = SplashActivity.DEFAULT_FLAG;
            SplashViewModel viewModel = splashActivity.getViewModel();
            Uri uri = dynamicLinkData.a;
            // A link without a URI passes a null URL on to the job.
            String url = uri != null ? uri.toString() : null;
            viewModel.getClass();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new FacebookAdDeeplinkJob(viewModel, url));
            return;
        }
        int i2 = SplashActivity.DEFAULT_FLAG;
        SplashViewModel viewModel2 = splashActivity.getViewModel();
        viewModel2.getClass();
        // Reached only when dynamicLinkData is null; both captured values may be passed as they
        // are.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), viewModel2.dispatcher, CoroutineStart.DEFAULT, new DeeplinkReceivedJob(viewModel2, jSONObject, branchError));
    }
}
