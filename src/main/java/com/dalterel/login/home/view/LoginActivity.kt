/*
 * Login screen that inflates its layout by hand, checks that each required view exists, and wraps
 * them in ActivityLoginBinding. It wires the text watchers and sign-in button to this activity,
 * runs the state and event observers while started, and builds the reset-password link. Last, it
 * sets the button's initial enabled flag in LoginViewModel from the current form values and tracks
 * the page view.
 */
package com.dalterel.login.home.view

import app.analytics.events.AnalyticsEvent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import clicks.SignInClickListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import databinding.ActivityLoginBinding
import loginui.BaseLoginActivity
import app.login.ui.observeEvents
import app.login.ui.observeState
import app.login.ui.PasswordWatcher
import app.login.ui.ResetPasswordSpan
import app.login.ui.UsernameWatcher

class LoginActivity : BaseLoginActivity() {
    val viewModel by viewModels<LoginViewModel>()

    lateinit var binding: ActivityLoginBinding
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent; the root is attached later by setContentView.
        val view = LayoutInflater.from(this).inflate(R.layout.activity_login, null, false)
        // Fails fast, naming the missing view's resource, instead of leaving a null view to crash
        // later.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Looked up only to prove the view exists; the result is not kept.
        ViewBindings.findChildViewById<AppBarLayout>(view, R.id.signInAppBar) ?: missingView(R.id.signInAppBar)
        val signInCta = ViewBindings.findChildViewById<MaterialButton>(view, R.id.signInCta) ?: missingView(R.id.signInCta)
        val signInEditEmail = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.signInEditEmail)
            ?: missingView(R.id.signInEditEmail)
        val signInEditLayoutEmail = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.signInEditLayoutEmail)
            ?: missingView(R.id.signInEditLayoutEmail)
        val signInEditLayoutPassword = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.signInEditLayoutPassword)
            ?: missingView(R.id.signInEditLayoutPassword)
        val signInEditPassword = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.signInEditPassword)
            ?: missingView(R.id.signInEditPassword)
        val signInProgress = ViewBindings.findChildViewById<LinearProgressIndicator>(view, R.id.signInProgress)
            ?: missingView(R.id.signInProgress)
        val signInResetPassword = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.signInResetPassword)
            ?: missingView(R.id.signInResetPassword)
        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.signInTextTitle) ?: missingView(R.id.signInTextTitle)
        val signInToolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.signInToolbar)
            ?: missingView(R.id.signInToolbar)

        // Assumes the layout's root is a CoordinatorLayout; any other root throws
        // ClassCastException here.
        val root = view as CoordinatorLayout
        binding = ActivityLoginBinding(
            root, signInCta, signInEditEmail, signInEditLayoutEmail, signInEditLayoutPassword,
            signInEditPassword, signInProgress, signInResetPassword, signInToolbar
        )
        setContentView(root)

        setSupportActionBar(binding.signInToolbar)
        supportActionBar?.setTitle(R.string.sign_in_title)

        // The watchers receive this activity, so they must be added after binding and viewModel
        // are usable.
        binding.signInEditEmail.addTextChangedListener(UsernameWatcher(this))
        binding.signInEditPassword.addTextChangedListener(PasswordWatcher(this))
        binding.signInCta.setOnClickListener(SignInClickListener(this, 4))

        // Each block runs only while the activity is at least STARTED and is suspended when it
        // stops.
        lifecycleScope.launchWhenStarted { observeState() }
        lifecycleScope.launchWhenStarted { observeEvents() }

        val resetPassSpan = ResetPasswordSpan(this)

        val link = getString(R.string.sign_in_forgot_password_link)
        // The link is appended after one space, so it always occurs in the text.
        val text = "${getString(R.string.sign_in_forgot_password)} $link"
        val spannable = SpannableString(text)
        // indexOf finds the first occurrence: with "Forgot password?" and link "Reset", startIndex
        // is 17 and the span covers 17 to 22.
        val startIndex = spannable.indexOf(link)
        spannable.setSpan(resetPassSpan, startIndex, startIndex + link.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.signInResetPassword.text = spannable
        // Without a movement method, taps on the span are not delivered to it.
        binding.signInResetPassword.movementMethod = LinkMovementMethod.getInstance()

        // The form state may already hold values, so the button's enabled flag is computed from
        // them rather than left at its default.
        val model = viewModel
        val value = model.formState.value
        val isValid = model.isLoginFormValid(value.username, value.password)
        model.formState.value = model.formState.value.copy(isCtaEnabled = isValid)
        model.navigator.track(AnalyticsEvent.LoginPageViewed)
    }

}
