/*
 * Shows a full-screen "onboarding completed" screen with a title from the launching intent and a
 * Lottie view, records an onboarding-completed analytics event, then after a fixed delay calls
 * home.bindActivity and finishes. onCreate inflates the layout and looks up both child views by id
 * to build the binding by hand. If either view is missing, it throws with that view's resource
 * name. Back presses do nothing, so the screen can only close through the delayed hand-off.
 */
package com.dalterel.onboarding.completed.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.onboarding.completed.HiltOnboardingActivity
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AnimatedTextBinding
import app.analytics.events.AnalyticsEvent
import javax.inject.Inject
import app.analytics2.AnalyticsTracker
import app.device.ViewFinder.findChildViewById
import app.device.ViewBindings.home

@AndroidEntryPoint
class CompletedOnboardingActivity : HiltOnboardingActivity() {

    private lateinit var binding: AnimatedTextBinding

    @Inject lateinit var tracker: AnalyticsTracker

    private val title by lazy {
        // Read lazily on first use (the assignment to the title view), and the !! throws if the
        // intent carries no EXTRA_LOADING_TITLE string.
        intent.getStringExtra("EXTRA_LOADING_TITLE")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the screen bounds, giving the
        // full-screen look.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        )
        val view = layoutInflater.inflate(R.layout.activity_completed_onboarding, null, false)
        // id of the view looked up last, reported if it is missing
        var id = R.id.completedOnboardingTitle
        // id is updated before each lookup, so the error below names whichever view was missing.
        val titleView = findChildViewById(id, view) as MaterialTextView?
        if (titleView != null) {
            id = R.id.loadingView
            val loadingView = findChildViewById(id, view) as LottieAnimationView?
            if (loadingView != null) {
                binding = AnimatedTextBinding(view as ConstraintLayout, titleView, loadingView)
                setContentView(binding.root)
                binding.text.text = title
                tracker.track(AnalyticsEvent.OnboardingCompleted)

                // Runs on the main thread after COMPLETE_PROFILE_LOADING_TIME milliseconds (2000),
                // by which point the title and animation have been on screen.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        home.bindActivity(this)
                        this.finish()
                    },
                    COMPLETE_PROFILE_LOADING_TIME.toLong(),
                )
                // Returning here is the only way past the throw below, which is reached when
                // either lookup returned null.
                return
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBackPressed() {
        // disable back button
    }

    companion object {
        // delay finish by 2 seconds
        internal const val COMPLETE_PROFILE_LOADING_TIME = 2000
        const val DEFAULT_ZERO = 0
    }
}
