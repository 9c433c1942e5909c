package com.dalterel.lystapp

import app.analytics2.AnalyticsTracker
import android.content.Context
import android.os.Build
import android.os.Handler
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.di.BaseApplication
import app.di.OkHttpClientProvider
import app.auth2.AuthRepository
import ds.DelegatingCallback
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.messaging.FirebaseMessaging
import com.newrelic.agent.android.NewRelic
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
import settings.SettingsRepository
import signin.ResultMapper

class App : BaseApplication(), LogoutHandler {
  private val mainHandler by lazy { Handler(mainLooper) }

  lateinit var processLifecycleObserver: LifecycleObserver
  lateinit var analyticsTracker: AnalyticsTracker
  lateinit var dispatcher: CoroutineDispatcher
  lateinit var sessionStore: okhttp3.OkHttpClient
  lateinit var userProfileCacheActor: UserProfileCacheActor
  lateinit var sharedPreferences: PreferencesStore
  lateinit var settingsRepository: SettingsRepository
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
      // Looks for mResources on the runtime class first, then through the superclass; with no
      // superclass the lookup error is rethrown.
      val localisedResField = try {
        baseClass.getDeclaredField("mResources")
      } catch (e: NoSuchFieldException) {
        val superclass = baseClass.superclass ?: throw e
        fw.k_2.h(superclass)
      }.also {
        it.isAccessible = true
      }
      localisedResField.set(base, localisedRes)
      // Restores the field's accessibility once the wrapped resources are written.
      localisedResField.isAccessible = false
    } catch (e: Exception) {
    }
    // Failures in the swap are swallowed, so startup always continues to the base implementation.
    super.attachBaseContext(base)
  }

  override fun onCreate() {
    super.onCreate()

    // Every lateinit field used in onCreate must be assigned by the time super.onCreate returns,
    // or access throws.
    ProcessLifecycleOwner.get().lifecycle.addObserver(processLifecycleObserver)

    registerActivityLifecycleCallbacks(e6.s2_2(0))
    d7.a_2.e().d(this)

    e6.f_2.m
      .a(this)
      .a_7 = androidx.compose.ui.platform.a0_2()

    FirebaseMessaging.getInstance().token
      .addOnCompleteListener(DelegatingCallback(this, 5))

    // Creates the instance only once; a repeated call only logs.
    if (wu.c_2.a != null) {
      b1.c_2.l("Phrase has been already initialized")
    } else {
      wu.c_2.a = wu.d_2(applicationContext)
    }

    ah.c_2.e = androidx.compose.ui.platform.a0_2()
    ah.c_2.c = cc.a_2()
    ah.c_2.d = bq.f_2()
    ah.c_2.f = a1.g_2()
    ah.c_2.g_3 = bh.e_2()
    ah.c_2.h = fw.k_2()
    ah.c_2.i = pw.e0_2()
    ah.c_2.j = cw.a_2()
    ah.c_2.k = com.google.gson.internal.e_2()

    // Image loader with a lazily created HTTP client; GIF decoding depends on the API level
    val imageLoaderBuilder = t4.f_2.a_2(this)
    imageLoaderBuilder.c = i5.b_2(lazy(OkHttpClientProvider(this)))
    val registryBuilder = t4.b_2.a_2()
    if (Build.VERSION.SDK_INT >= 28) {
      registryBuilder.d.add(w4.j_2(this))
    } else {
      registryBuilder.d.add(w4.i_2())
    }
    imageLoaderBuilder.d = registryBuilder.c()
    val imageLoader = imageLoaderBuilder.a()
    synchronized(t4.a_2::class.java) {
      t4.a_2.b = imageLoader
    }

    // Runs in GlobalScope, detached from any lifecycle, so onCreate does not wait for the refresh.
    GlobalScope.launch(dispatcher) { settingsRepository.refresh() }

    if (!g8.a_2.b(l7.q0_2::class.java)) {
      try {
        val setting = l7.q0_2.e
        setting.c = true
        setting.d = System.currentTimeMillis()
        if (l7.q0_2.c.get()) {
          l7.q0_2.a.j(setting)
        } else {
          l7.q0_2.a.d()
        }
      } catch (e: Throwable) {
        g8.a_2.a(l7.q0_2::class.java, e)
      }
    }
    l7.v_2.u = true
    l7.v_2.u = true

    sdkPermissionsManager.initialize()

    // Registers the time-zone rules initializer only once
    if (!pd.a_2.a.getAndSet(true)) {
      val initializer = pd.b_2(this)
      org.threeten.bp.zone.ZoneRulesInitializer.setInitializer(initializer)
    }

    NewRelic.withApplicationToken(
      getString(R.string.new_relic_token)
    ).start(this)
  }

  override fun logout() {
    // with only changes the receiver and posts nothing, so runBlocking blocks whichever thread
    // calls logout until every step inside finishes.
    with(mainHandler) {
      runBlocking {
        authRepository.logout()
        userProfileCacheActor.channel.s(UserProfileCacheAction.ResetCache)
        sessionManager.reset()
        deviceManager.reset()

        (googleSessionOpenerHelper.client as GoogleSignInClient).signOut()

        // Facebook sign-out: clears the tokens and the profile, then disables express login
        with(facebookSessionOpenerHelper) {
          // Tokens, profile and express login are cleared only when a current token exists.
          if (l7.a_2.c_2.b() != null) {
            val loginManager = l8.f0_2.f.a()
            l7.f_2.f.a().c(null, true)
            l7.h_2.b_2.a(null)
            l7.i0_2.d.a().a(null, true)
            val editor = loginManager.c.edit()
            editor.putBoolean("express_login_allowed", false)
            editor.apply()
          }
        }
      }

      // Runs only after all suspending sign-out steps above have completed.
      analyticsTracker.reset()
      sharedPreferences.resetUserState()
      ah.c_2.c.initApplication(this@App)
    }
  }
}
