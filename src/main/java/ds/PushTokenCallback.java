package ds;

import com.braze.Braze;
import com.dalterel.lystapp.App;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.analytics.events.AnalyticsEvent;
import app.analytics2.AnalyticsTracker;
import app.logging.LogRegistry;
import kotlin.jvm.internal.Intrinsics;

/**
 * The Firebase push-token callback of the application (moved out of DelegatingCallback, where it
 * was the part that ignored kind): a new token is registered with Braze and tracked.
 */
public final class PushTokenCallback implements OnCompleteListener<String> {
    public final App app;

    public PushTokenCallback(App app) {
        this.app = app;
    }

    @Override
    public void onComplete(Task<String> task) {
        Intrinsics.checkNotNullParameter(app, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (!task.isSuccessful()) {
            LogRegistry.error("TrackerBraze", task.getException(), null);
            return;
        }
        // The successful result is cast to String and registered with Braze as the push token.
        String str = task.getResult();
        Braze analyticsClient = Braze.getInstance(app);
        analyticsClient.setRegisteredPushToken(str);
        AnalyticsTracker analyticsTracker = app.analyticsTracker;
        // analyticsTracker is set late. Reading it before assignment throws; the helper always
        // throws, so the throw null is never reached.
        if (analyticsTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsTracker");
            throw null;
        }
        analyticsTracker.track(AnalyticsEvent.SystemEventI.INSTANCE);
    }
}
