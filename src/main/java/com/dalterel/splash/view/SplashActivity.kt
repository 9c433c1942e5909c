/*
 * The splash screen draws edge to edge, starts the view model's startup work with the launch
 * intent's data URI, and collects the resulting splash events through SplashEventsObserver once
 * the activity is started. In onStart it also opens a Branch session with the same intent data.
 * Branch reports back through configInitializer, which wraps the referring params and any error in
 * an EventInsertTask and queues work on the Facebook SDK executor, passing the application context
 * and the Facebook application id.
 */
package com.dalterel.splash.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.splash.flow.InjectableActivity
import app.splash.flow.SplashEventsObserver
import app.transport.db.EventInsertTask
import com.dalterel.lystapp.R
import com.facebook.FacebookSdk
import dagger.hilt.android.AndroidEntryPoint
import io.branch.referral.Branch
import org.json.JSONObject
import io.branch.referral.BranchError

@AndroidEntryPoint
class SplashActivity : InjectableActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    val viewModel by viewModels<SplashViewModel>()

    // Session init callback: the referring params and error go to an EventInsertTask run on a background executor
    internal val configInitializer: (JSONObject?, BranchError?) -> Unit = { referringParams, error ->
        val context: Context = this
        val completionHandler = EventInsertTask(context, referringParams, error)
        val applicationId = FacebookSdk.getApplicationId()
        val applicationContext = context.applicationContext
        FacebookSdk.getExecutor().execute(z7.a_2(applicationContext, applicationId, completionHandler))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds, so the splash
        // layout can draw under the system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        val rootView = LayoutInflater.from(this).inflate(R.layout.activity_splash, null, false)
            ?: throw NullPointerException("rootView")
        setContentView(rootView as FrameLayout)

        // Collection is paused while below STARTED; the flow replays the event emitted before it.
        lifecycleScope.launchWhenStarted {
            SplashEventsObserver(this@SplashActivity).observeEvents()
        }
        // This is null when the activity is launched without data, for example from the launcher.
        // In that case the view model tracks and resolves no deep link.
        val dataUri = intent.data?.toString()
        viewModel.registerAppEvents(dataUri)
    }

    public override fun onStart() {
        super.onStart()
        val sessionBuilder = Branch.sessionBuilder(this)
        // The builder is created on every onStart, so the Branch session is initialised again each
        // time the activity comes back to the foreground.
        sessionBuilder.withCallback(Branch.BranchReferralInitListener(configInitializer))
        sessionBuilder.withData(intent?.data)
        sessionBuilder.init()
    }
}
