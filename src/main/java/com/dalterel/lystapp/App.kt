/*
 * Sets up process-wide services when the app starts and clears user state on logout.
 * attachBaseContext swaps the base context's resources before anything reads them. onCreate then
 * registers lifecycle, push, image-loading, settings, SDK and monitoring setup, reading several
 * lateinit fields that must already be set or it throws. logout blocks on suspending clean-up,
 * then resets analytics, preferences and the welcome navigator.
 */
package com.dalterel.lystapp

import app.analytics2.AnalyticsTracker
import android.content.Context
import android.os.Build
import android.os.Handler
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.di.BaseApplication
import app.device.ViewBindings
import app.di.CoilBrazeImageLoader
import app.di.OkHttpClientProvider
import app.auth2.AuthRepository
import ds.PushTokenCallback
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.newrelic.agent.android.NewRelic
import coil.Coil
import coil.ImageLoader
import coil.ComponentRegistry
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import app.device2.Resettable
import app.facebook.FacebookCallbackHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logout.LogoutHandler
import app.legal.SdkPermissionsManager
import app.prefs.PreferencesStore
import user.profilecache.UserProfileCacheAction
import user.profilecache.UserProfileCacheActor
import app.session.SessionController
import fensalor.config.FensalorRepository
import signin.ResultMapper

class App : BaseApplication(), LogoutHandler {
  /**
   * Used only as a receiver in logout; nothing is posted to it, so the logout work runs on the
   * calling thread.
   */
  private val mainHandler by lazy { Handler(mainLooper) }

  lateinit var processLifecycleObserver: LifecycleObserver
  lateinit var analyticsTracker: AnalyticsTracker
  lateinit var dispatcher: CoroutineDispatcher
  lateinit var okHttpClient: okhttp3.OkHttpClient
  lateinit var userProfileCache: UserProfileCacheActor
  lateinit var sharedPreferences: PreferencesStore
  lateinit var settingsRepository: FensalorRepository
  lateinit var authRepository: AuthRepository
  lateinit var sessionManager: SessionController
  lateinit var deviceManager: Resettable
  lateinit var googleSessionOpenerHelper: ResultMapper
  lateinit var facebookSessionOpenerHelper: FacebookCallbackHolder
  lateinit var sdkPermissionsManager: SdkPermissionsManager

  companion object {
    const val DEFAULT_FLAG = 0
  }

  override fun attachBaseContext(base: Context) {
    // Swaps the context's resources for the wrapping implementation through reflection
    try {
      val res = base.resources
      val localisedRes = xu.e_2(res, wu.c_2.c)
      val baseClass: Class<*> = base.javaClass
      // The field is looked up on the context's own class and then on its direct superclass only;
      // a miss on both rethrows into the outer catch.
      val localisedResField = try {
        baseClass.getDeclaredField("mResources")
      } catch (e: NoSuchFieldException) {
        val superclass = baseClass.superclass ?: throw e
        superclass.getDeclaredField("mResources")
      }.also {
        it.isAccessible = true
      }
      localisedResField.set(base, localisedRes)
      // Access is restored after the write, and any exception leaves the original resources in
      // place. super is called either way.
      localisedResField.isAccessible = false
    } catch (e: Exception) {
    }
    super.attachBaseContext(base)
  }

  override fun onCreate() {
    super.onCreate()

    // processLifecycleObserver must be assigned by this point; it then receives the whole
    // process's foreground and background lifecycle events.
    ProcessLifecycleOwner.get().lifecycle.addObserver(processLifecycleObserver)

    registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
    BrazeInAppMessageManager.getInstance().ensureSubscribedToInAppMessageEvents(this)

    Braze.getInstance(this)
      .imageLoader = CoilBrazeImageLoader()

    // The token is fetched asynchronously. The listener runs on completion whether the task
    // succeeded or failed.
    FirebaseMessaging.getInstance().token
      .addOnCompleteListener(PushTokenCallback(this))

    // The holder is filled only when empty, so a second call keeps the first instance and just
    // logs a warning.
    if (wu.c_2.a != null) {
      android.util.Log.w("Phrase", "Phrase has been already initialized")
    } else {
      wu.c_2.a = wu.d_2(applicationContext)
    }

    // The app's navigators (home, welcome, login, sign-up, onboarding, web view, gallery, ...)
    // stand ready in app.device.ViewBindings.

    // Image loader with a lazily created HTTP client; GIF decoding depends on the API level
    val imageLoaderBuilder = ImageLoader.Builder(this)
    imageLoaderBuilder.okHttpClient(OkHttpClientProvider(this))
    val registryBuilder = ComponentRegistry.Builder()
    // API 28 and up decode animated images with ImageDecoderDecoder; older versions use
    // GifDecoder.
    if (Build.VERSION.SDK_INT >= 28) {
      registryBuilder.add(ImageDecoderDecoder.Factory())
    } else {
      registryBuilder.add(GifDecoder.Factory())
    }
    imageLoaderBuilder.components(registryBuilder.build())
    val imageLoader = imageLoaderBuilder.build()
    // Makes this the singleton loader that Coil's request helpers use app-wide.
    Coil.setImageLoader(imageLoader)

    // Runs in GlobalScope, detached from any lifecycle. onCreate does not wait for it, so settings
    // may still be loading when the first screen starts.
    GlobalScope.launch(dispatcher) { settingsRepository.initialise() }

    // Auto-init switched on (it also marks the SDK fully initialised), then full initialisation.
    FacebookSdk.setAutoInitEnabled(true)
    FacebookSdk.fullyInitialize()

    sdkPermissionsManager.setSdkAdvertiserIdCollection()

    // Registers the time-zone rules initializer only once
    if (!pd.a_2.a.getAndSet(true)) {
      val initializer = pd.b_2(this)
      org.threeten.bp.zone.ZoneRulesInitializer.setInitializer(initializer)
    }

    // The token is read from a string resource.
    NewRelic.withApplicationToken(
      getString(R.string.new_relic_token)
    ).start(this)
  }

  /**
   * runBlocking holds the calling thread until every suspending step has finished, in this order:
   * auth logout, the cache reset message sent to the actor, the session reset and the device
   * reset.
   */
  override fun logout() {
    with(mainHandler) {
      runBlocking {
        authRepository.logout()
        userProfileCache.actor.send(UserProfileCacheAction.ResetCache)
        sessionManager.reset()
        deviceManager.reset()

        // signOut returns a Task that is not awaited here.
        googleSessionOpenerHelper.googleSignInClient.signOut()

        // Facebook sign-out: clears the tokens and the profile, then disables express login
        with(facebookSessionOpenerHelper) {
          // Logs out only when a current access token exists.
          if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut()
          }
        }
      }

      // Runs after the blocking section returns, so user state is cleared only after the sign-outs
      // have been started.
      analyticsTracker.reset()
      sharedPreferences.resetUserState()
      ViewBindings.welcome.initApplication(this@App)
    }
  }
}
