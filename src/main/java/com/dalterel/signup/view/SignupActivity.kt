/*
 * Builds the sign-up screen by hand. It inflates the layout and looks up each required child view;
 * only when all of them are found does it build ActivitySignupBinding, set the content view and
 * toolbar, attach the email and password watchers and the call-to-action click listener, and start
 * collecting state and events. It then seeds the view model's state with the current form
 * validity, the legal text and the two link ranges, and tracks a screen-viewed event. If any view
 * is absent, it throws a NullPointerException naming that view.
 */
package com.dalterel.signup.view

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import app.analytics.events.AnalyticsEvent
import app.ui.FragmentClickListener2

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R

import signup.databinding.ActivitySignupBinding

import signup3.BaseSignupActivity
import signup3.EmailTextWatcher
import signup3.PasswordTextWatcher
import signup3.observeEvents
import signup3.observeState
import signup3.legalTextFirstLinkRange
import signup3.legalTextSecondLinkRange

class SignupActivity : BaseSignupActivity() {

    /**
     * Assigned only in onCreate, after every view is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ActivitySignupBinding

    /**
     * The viewModels delegate creates the view model on first access and keeps it across
     * configuration changes of this activity.
     */
    internal val viewModel: SignupViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so the root's XML layout parameters are dropped;
        // setContentView later attaches the root at match-parent size.
        val view = LayoutInflater.from(this).inflate(R.layout.activity_signup, null, false)
        // Looks up every view of the layout; the last id tried names the missing view.
        var missingId = R.id.signUpAppBar
        // Each lookup is nested inside the previous one, so missingId always holds the id being
        // tried. For example, if the app bar and coordinator are found but signUpCta is not, the
        // throw reports signUpCta. The app bar, like the title text further down, is only checked
        // for presence and is not passed to the binding.
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.signUpAppBar) != null) {
            missingId = R.id.signUpCoordinator
            val signUpCoordinator = ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.signUpCoordinator)
            if (signUpCoordinator != null) {
                missingId = R.id.signUpCta
                val signUpCta = ViewBindings.findChildViewById<MaterialButton>(view, R.id.signUpCta)
                if (signUpCta != null) {
                    missingId = R.id.signUpEditEmail
                    val signUpEditEmail = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.signUpEditEmail)
                    if (signUpEditEmail != null) {
                        missingId = R.id.signUpEditLayoutEmail
                        val signUpEditLayoutEmail =
                            ViewBindings.findChildViewById<TextInputLayout>(view, R.id.signUpEditLayoutEmail)
                        if (signUpEditLayoutEmail != null) {
                            missingId = R.id.signUpEditLayoutPassword
                            val signUpEditLayoutPassword =
                                ViewBindings.findChildViewById<TextInputLayout>(view, R.id.signUpEditLayoutPassword)
                            if (signUpEditLayoutPassword != null) {
                                missingId = R.id.signUpEditPassword
                                val signUpEditPassword =
                                    ViewBindings.findChildViewById<TextInputEditText>(view, R.id.signUpEditPassword)
                                if (signUpEditPassword != null) {
                                    missingId = R.id.signUpProgress
                                    val signUpProgress =
                                        ViewBindings.findChildViewById<LinearProgressIndicator>(view, R.id.signUpProgress)
                                    if (signUpProgress != null) {
                                        missingId = R.id.signUpTextLegalText
                                        val signUpTextLegalText =
                                            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.signUpTextLegalText)
                                        if (signUpTextLegalText != null) {
                                            missingId = R.id.signUpTextTitle
                                            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.signUpTextTitle) != null) {
                                                missingId = R.id.signUpToolbar
                                                val signUpToolbar =
                                                    ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.signUpToolbar)
                                                if (signUpToolbar != null) {
                                                    // The cast requires the layout's root to be a
                                                    // LinearLayout; any other root type throws
                                                    // ClassCastException here.
                                                    val root = view as LinearLayout
                                                    binding = ActivitySignupBinding(
                                                        root,
                                                        signUpCoordinator,
                                                        signUpCta,
                                                        signUpEditEmail,
                                                        signUpEditLayoutEmail,
                                                        signUpEditLayoutPassword,
                                                        signUpEditPassword,
                                                        signUpProgress,
                                                        signUpTextLegalText,
                                                        signUpToolbar,
                                                    )
                                                    setContentView(root)
                                                    // The toolbar must become the support action bar
                                                    // before the title is set; until then
                                                    // supportActionBar is null and the safe call would
                                                    // skip the title.
                                                    setSupportActionBar(binding.signUpToolbar)
                                                    supportActionBar?.setTitle(R.string.sign_up_title)

                                                    binding.signUpEditEmail.addTextChangedListener(
                                                        EmailTextWatcher(this)
                                                    )
                                                    binding.signUpEditPassword.addTextChangedListener(
                                                        PasswordTextWatcher(this)
                                                    )
                                                    binding.signUpCta.setOnClickListener(FragmentClickListener2(this, 7))
                                                    // launchWhenStarted waits until the activity is
                                                    // started, suspends the block while it is stopped,
                                                    // and cancels it on destroy. Two separate launches
                                                    // let both collections run at once; in one block,
                                                    // observeEvents would wait for observeState to
                                                    // return.
                                                    lifecycleScope.launchWhenStarted {
                                                        observeState()
                                                    }
                                                    lifecycleScope.launchWhenStarted {
                                                        observeEvents()
                                                    }

                                                    // This runs synchronously in onCreate, before either
                                                    // collector can start, so the first state the
                                                    // collectors see already holds the CTA flag and the
                                                    // legal text.
                                                    val model = viewModel
                                                    val value = model.uiState.value
                                                    // On a fresh view model the email and password are
                                                    // empty strings, so the initial CTA flag is whatever
                                                    // the Validator returns for empty input.
                                                    val isValid = model.isFormValid(value.email, value.password)
                                                    val stateFlow = model.uiState
                                                    // copy keeps every other field of the current state.
                                                    // After a recreation, the surviving view model keeps
                                                    // the typed email and password, and only these four
                                                    // fields are refreshed.
                                                    stateFlow.value = stateFlow.value.copy(
                                                        isCtaEnabled = isValid,
                                                        legalText = model.strings.getString(R.string.sign_up_legal_text),
                                                        termsRange = legalTextFirstLinkRange,
                                                        privacyRange = legalTextSecondLinkRange,
                                                    )
                                                    // Tracked on every onCreate, so an activity
                                                    // recreated by a configuration change logs the
                                                    // screen view again.
                                                    model.analyticsTracker.track(AnalyticsEvent.SignupScreenViewed)
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into its full
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
