/*
 * Hosts the welcome screen: it inflates the layout, then once started it sets up the title
 * switcher animations, two observer coroutines, a Facebook login callback and five button
 * listeners, and keeps rotating the carousel titles through WelcomeViewModel. All of this setup
 * runs inside one launchWhenStarted block, so nothing is hooked up until the activity first
 * reaches STARTED. The stored jobs are cancelled in onDestroy before the base class tears down.
 */
package com.dalterel.welcome.view

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import account.state.ClickDispatcher
import app.facebook.FacebookCallbackHolder
import app.facebook.FacebookProfileCallback
import app.google.GoogleClickListener
import app.account.gender.ClickHandler
import app.pritato.NavigationClickListener
import app.skip.SkipClickListener
import app.welcome.BaseWelcomeActivity
import app.welcome.coroutines.FacebookErrorHandler
import app.welcome.coroutines.FacebookLoginReference
import app.welcome.coroutines.ObserveEventsCoroutine
import app.welcome.coroutines.ObserveStateCoroutine
import app.welcome.SignInResultCallback
import app.welcome.TitleRotationCoroutine
import com.facebook.login.LoginManager
import com.dalterel.lystapp.R
import com.dalterel.lystapp.databinding.ActivityWelcomeBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import signin.ResultMapper

class WelcomeActivity : BaseWelcomeActivity() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Created lazily on first access and kept in the activity's ViewModel store, so the same
     * instance survives configuration changes while each new activity launches its own coroutines
     * against it.
     */
    val viewModel: WelcomeViewModel by viewModels()

    lateinit var binding: ActivityWelcomeBinding
    lateinit var googleSessionOpenerHelper: ResultMapper
    /**
     * Read inside the started block to reach its callbackManager, so it must be assigned before
     * the activity is started; reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var facebookSessionOpenerHelper: FacebookCallbackHolder

    /**
     * Holds the job running ObserveStateCoroutine; it is assigned only when the started block
     * runs, so it stays null if the activity is destroyed before starting.
     */
    private var googleLoginJob: Job? = null
    private var welcomeJob: Job? = null
    /**
     * Holds the job running ObserveEventsCoroutine, with the same null case as the job above.
     */
    private var facebookLoginJob: Job? = null
    /**
     * Set in a property initializer because registerForActivityResult must be called before the
     * activity reaches STARTED.
     */
    val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SignInResultCallback(this, 0)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // The body runs only after the first move to STARTED and is paused whenever the lifecycle
        // drops below STARTED.
        welcomeJob = lifecycleScope.launchWhenStarted {
            binding.welcomeTextSwitcher.run {
                setInAnimation(this@WelcomeActivity, R.anim.slide_in_right)
                setOutAnimation(this@WelcomeActivity, R.anim.slide_out_left)
            }

            facebookLoginJob = lifecycleScope.launchWhenStarted(ObserveEventsCoroutine(this@WelcomeActivity))
            googleLoginJob = lifecycleScope.launchWhenStarted(ObserveStateCoroutine(this@WelcomeActivity))

            val helper = facebookSessionOpenerHelper
            val onLogin = FacebookLoginReference(viewModel)
            val onError = FacebookErrorHandler(this@WelcomeActivity)
            // Only results that are routed to helper.callbackManager reach
            // FacebookProfileCallback, which gets the error handler, the helper and the
            // ViewModel-backed login reference.
            LoginManager.getInstance().registerCallback(
                helper.callbackManager,
                FacebookProfileCallback(onError, helper, onLogin)
            )

            binding.loginButtonContainer.welcomeButtonLogin.setOnClickListener(
                NavigationClickListener(
                    this@WelcomeActivity,
                    2
                )
            )
            binding.loginButtonContainer.welcomeButtonSignup.setOnClickListener(
                ClickDispatcher(
                    this@WelcomeActivity,
                    5
                )
            )
            binding.loginButtonContainer.welcomeGoogleSignup.setOnClickListener(
                GoogleClickListener(
                    this@WelcomeActivity,
                    5
                )
            )
            binding.loginButtonContainer.welcomeFacebookSignup.setOnClickListener(
                ClickHandler(
                    this@WelcomeActivity,
                    6
                )
            )
            binding.welcomeButtonSkip.setOnClickListener(
                SkipClickListener(
                    this@WelcomeActivity,
                    8
                )
            )

            // Keep cycling through the welcome titles
            val model = viewModel
            // Launched in lifecycleScope, so the rotation stops when this activity is destroyed and
            // a recreated activity starts its own. The Int.MAX_VALUE bound makes it practically endless.
            lifecycleScope.launch(
                model.dispatcher,
                block = TitleRotationCoroutine(model, Int.MAX_VALUE)
            )
        }
    }

    /**
     * The safe calls cover the case where the started block never ran. The title rotation job is
     * not stored here and ends when lifecycleScope is cancelled on destroy.
     */
    override fun onDestroy() {
        googleLoginJob?.cancel()
        facebookLoginJob?.cancel()
        welcomeJob?.cancel()

        super.onDestroy()
    }
}
