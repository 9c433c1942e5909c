/*
 * Runs the cookie-consent sheets over onboarding under Robolectric, against a ShopServer whose
 * country data setUp extends with an enabled and_personalize_ads toggle. Each test reaches
 * onboarding through signUpToOnboarding, with Locale.UK for the GDPR sheets and no locale argument
 * for the CCPA ones. Then sheet waits for a showing dialog fragment of the wanted type, and click
 * presses or flips one of its views. After each choice the test checks the saved choices through
 * SharedPreferencesStore, in two tests also the Facebook SDK's advertiser-ID flag, and through
 * assertNoSheetOnNextStart that a fresh onboarding start shows no sheet. tearDown stops the server
 * and restores the default locale captured when the test instance was made.
 */
package com.dalterel.lystapp

import android.view.View
import com.google.gson.JsonObject
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import app.consent.customisation.GDPRCookiesConsentCustomisationFragment
import app.gartenix.GarteNixFragment
import app.hilt.CookiesConsentFragment
import app.prefs.SharedPreferencesStore
import app.ui.common.GarteNixCustomisationFragment
import com.dalterel.onboarding.activity.view.OnboardingActivity
import com.facebook.FacebookSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shopserver.ShopServer
import java.net.URI
import java.util.Locale

/**
 * Cookie consent over the first onboarding step, by the user's country: the GDPR sheet (accept all,
 * or customise) in Great Britain, the CCPA sheet and its customisation in the United States.
 */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class ConsentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A new SharedPreferencesStore on each use, built on the current application.
     */
    private val prefs get() = SharedPreferencesStore(app)
    private lateinit var server: ShopServer
    /**
     * Captured when the test object is built, before any test changes the default, so that
     * tearDown can put it back.
     */
    private val locale = Locale.getDefault()

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        // The consent purpose "personalised ads" is on in both countries: the saved choices then
        // decide what the trackers may collect.
        server.data.getAsJsonObject("countries").entrySet().forEach { (_, country) ->
            country.asJsonObject.getAsJsonArray("feature_toggles").add(JsonObject().apply {
                // Added in setUp, so every country entry carries the toggle before the app makes
                // any request in the test.
                addProperty("toggle_name", "and_personalize_ads")
                addProperty("enabled", true)
            })
        }
    }

    @After
    fun tearDown() {
        server.stop()
        Locale.setDefault(locale)
    }

    @Test
    fun gdprAcceptAllIsSavedHandedToTheTrackersAndNotAskedAgain() {
        val onboarding = signUpToOnboarding("gil@example.com", Locale.UK)
        val sheet = sheet<CookiesConsentFragment>(onboarding)
        click(sheet, R.id.cookieConsentAccept)
        // The dialog becomes null once the sheet has dismissed itself after the accept.
        idleUntil { sheet.dialog == null }
        assertTrue(prefs.isGdprAllowSiteCustomisation() && prefs.isGdprAllowAnalyticalPerformance() && prefs.isGdprAllowPersonalisedAdvertising())
        // The SDK flag is set from background work, so it is awaited rather than read at once.
        idleUntil { FacebookSdk.getAdvertiserIDCollectionEnabled() }
        assertTrue(FacebookSdk.getAdvertiserIDCollectionEnabled())
        assertNoSheetOnNextStart(onboarding)
    }

    @Test
    fun gdprCustomisationSavesEachPurpose() {
        val onboarding = signUpToOnboarding("hal@example.com", Locale.UK)
        click(sheet<CookiesConsentFragment>(onboarding), R.id.cookieConsentCustomise)
        val customisation = sheet<GDPRCookiesConsentCustomisationFragment>(onboarding)
        // A switch, so click flips it from off to on while the other two purposes stay as they
        // were.
        click(customisation, R.id.cookieConsentCustomisationPreferencePerformance)
        // a person's tap on Save comes a moment after the switch (each is its own background step)
        val settled = System.currentTimeMillis() + 500
        // idleUntil keeps running the main looper while it waits; a plain Thread.sleep would leave
        // the switch's queued main-thread work unrun.
        idleUntil { System.currentTimeMillis() > settled }
        click(customisation, R.id.cookieConsentCustomisationSave)
        idleUntil { customisation.dialog == null && prefs.isGdprAllowAnalyticalPerformance() }
        // Only the switched purpose is allowed: site customisation and personalised advertising
        // stay off.
        assertFalse(prefs.isGdprAllowSiteCustomisation())
        assertTrue(prefs.isGdprAllowAnalyticalPerformance())
        assertFalse(prefs.isGdprAllowPersonalisedAdvertising())
        assertNoSheetOnNextStart(onboarding)
    }

    @Test
    fun ccpaCustomisationSavesDoNotSellAndIsNotAskedAgain() {
        val onboarding = signUpToOnboarding("ivy@example.com")
        click(sheet<GarteNixFragment>(onboarding), R.id.garteNixReadMore)
        val customisation = sheet<GarteNixCustomisationFragment>(onboarding)
        // click flips this view if it is a switch or checkbox, otherwise presses it; after the
        // save, do-not-sell reads true.
        click(customisation, R.id.garteNixCustomisationDoNotSell)
        click(customisation, R.id.garteNixCustomisationSave)
        idleUntil { customisation.dialog == null }
        assertTrue(prefs.isDoNotSellMyData())
        // The SDK flag is turned off from background work, so the test waits for the change.
        idleUntil { !FacebookSdk.getAdvertiserIDCollectionEnabled() }
        assertFalse(FacebookSdk.getAdvertiserIDCollectionEnabled())
        assertNoSheetOnNextStart(onboarding)
    }

    @Test
    fun ccpaSheetClosedKeepsTheDataSoldAndIsNotAskedAgain() {
        val onboarding = signUpToOnboarding("jo@example.com")
        val sheet = sheet<GarteNixFragment>(onboarding)
        idleUntil { sheet.dialog?.findViewById<View>(R.id.garteNixToolbar) != null }
        // The navigation button is child 0 if that child is an ImageButton, otherwise child 1;
        // clicking it closes the sheet without making a choice.
        val toolbar = sheet.dialog!!.findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.garteNixToolbar)
        (toolbar.getChildAt(0).takeIf { it is android.widget.ImageButton } ?: toolbar.getChildAt(1)).performClick()
        idleUntil { sheet.dialog == null }
        // Closing the sheet leaves do-not-sell false.
        assertFalse(prefs.isDoNotSellMyData())
        assertNoSheetOnNextStart(onboarding)
    }

    private inline fun <reified T : DialogFragment> sheet(onboarding: OnboardingActivity): T {
        // Waits until a fragment of type T is present with its dialog showing; the reified T lets
        // the is-check use the type at run time.
        idleUntil { onboarding.supportFragmentManager.fragments.any { it is T && it.dialog?.isShowing == true } }
        // single() fails the test if the activity holds more than one fragment of type T.
        return onboarding.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private fun click(sheet: DialogFragment, id: Int) {
        // A view inside a sheet may be laid out after the dialog shows, so the wait is on the view
        // itself being shown.
        idleUntil { sheet.dialog?.findViewById<View>(id)?.isShown == true }
        val view = sheet.dialog!!.findViewById<View>(id)
        // Switches and checkboxes are flipped with toggle; any other view gets a click.
        if (view is CompoundButton) view.toggle() else view.performClick()
    }

    /** The same user's next onboarding start loads its first step without a consent sheet. */
    private fun assertNoSheetOnNextStart(onboarding: OnboardingActivity) {
        // A new activity built from the same intent, so it starts as the same signed-up user.
        val again = Robolectric.buildActivity(OnboardingActivity::class.java, onboarding.intent).setup().get()
        // The menswear option being shown marks the first step as loaded.
        idleUntil { again.findViewById<View>(R.id.onboardingGenderSelectionMenswear)?.isShown == true }
        // There must be no DialogFragment at all in the new activity, so neither consent sheet nor
        // any other dialog.
        assertEquals(emptyList<DialogFragment>(), again.supportFragmentManager.fragments.filterIsInstance<DialogFragment>())
    }
}
