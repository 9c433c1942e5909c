/*
 * Walks the onboarding steps through their real views against a fresh ShopServer for each test. It
 * then inspects the server's stored users or guests to prove that each choice arrived. The shared
 * sign-up helpers change the default Locale, so the test keeps the starting locale and restores it
 * after each test. The click and followBrands helpers wait until a view is shown, enabled or
 * uncovered before tapping. The onboarding screen loads asynchronously, and a tap made too early
 * would be lost.
 */
package com.dalterel.lystapp

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dalterel.account.AccountScreens
import com.dalterel.home.view.HomeActivity
import com.dalterel.lystapp.feeds.await
import com.dalterel.onboarding.activity.view.OnboardingActivity
import com.dalterel.onboarding.completed.view.CompletedOnboardingActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer
import java.net.URI
import java.time.Duration
import java.util.Locale

/** The onboarding steps, reached from sign-up. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class OnboardingTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read afresh on each use, so the retry test can restart the server on the same port that
     * setUp used.
     */
    private val port get() = URI(app.getString(R.string.api_base_url)).port
    private lateinit var server: ShopServer
    /**
     * Captured when the test instance is created, before any helper calls Locale.setDefault, so
     * tearDown can put it back for later tests in the same JVM.
     */
    private val locale = Locale.getDefault()

    @Before
    fun setUp() {
        server = ShopServer().start(port)
    }

    @After
    fun tearDown() {
        server.stop()
        Locale.setDefault(locale)
    }

    @Test
    fun choicesAfterSignUpReachTheServerThenHomeOpens() {
        // Locale.UK makes sign-up run as in a GDPR country, which adds the marketing emails step
        // that the US default skips.
        val onboarding = signUpToOnboarding("dee@example.com", Locale.UK)
        click(onboarding, R.id.onboardingGenderSelectionWomenswear)
        val followed = followBrands(onboarding, 5)
        click(onboarding, R.id.galleNoNext)
        // A GDPR country: the marketing emails step, whose Next asks to allow emails.
        click(onboarding, R.id.onboardingMarketingEmailsNext)
        await("the dialog asking to allow emails shows") { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The class filter skips any other starts queued ahead of the completed screen.
        val completedIntent = startedActivity(CompletedOnboardingActivity::class.java)
        // The last stored user is the one this sign-up just created.
        val user = server.users().last()
        assertEquals("F", user["gender"].asString)
        // The server stores follows as slugs, so the shown names are lowercased with spaces turned
        // into hyphens, e.g. "Acne Studios" becomes "acne-studios". The lists are sorted because
        // follow order is not compared.
        assertEquals(followed.map { it.lowercase().replace(' ', '-') }.sorted(), user["follows"].asJsonArray.map { it.asString }.sorted())
        assertTrue(user["marketing_emails"].asBoolean)

        val completed = Robolectric.buildActivity(CompletedOnboardingActivity::class.java, completedIntent).setup().get()
        assertEquals("Finding the pieces you will love", completed.findViewById<TextView>(R.id.completedOnboardingTitle).text.toString())
        // This advances the main looper's clock by two seconds, so the completed screen's delayed
        // hand-off to home runs without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(HomeActivity::class.java.name, startedActivity(HomeActivity::class.java).component!!.className)
        assertTrue(completed.isFinishing)

        // The server keeps the finished onboarding: signed out and in again, home opens, not onboarding.
        assertTrue(user["has_completed_onboarding"].asBoolean)
        // Sign-out and sign-in again check that the server's has_completed_onboarding flag decides
        // the route, not any state left on the device.
        val account = AccountScreens.open()
        account.findViewById<TextView>(R.id.accountButtonSingOut).performClick()
        await("signing out closes the account screen") { account.isFinishing }
        AccountScreens.answerHome(account)
        signIn("dee@example.com", "secret3")
        // The first start after sign-in must be home, which rules out onboarding opening first.
        assertEquals(HomeActivity::class.java.name, startedActivity().component!!.className)
    }

    @Test
    fun skipOnTheWelcomeScreenOnboardsAGuestThenHomeOpens() {
        // The intent comes from skipping on the welcome screen, so this screen belongs to a guest
        // session.
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, skipToOnboarding()).setup().get()
        // server.received records request lines, which proves the guest registration call was made
        // before onboarding.
        assertTrue("POST /rest_api/account/registration/guest/" in server.received)
        click(onboarding, R.id.onboardingGenderSelectionMenswear)
        // the guest's follows are kept like a registered user's, and the steps go on to home
        val followed = followBrands(onboarding, 5) { server.guests.values.single() }
        assertEquals(followed.map { it.lowercase().replace(' ', '-') }.sorted(), server.guests.values.single()["follows"].asJsonArray.map { it.asString }.sorted())
        click(onboarding, R.id.galleNoNext)
        val completed = Robolectric.buildActivity(CompletedOnboardingActivity::class.java, startedActivity(CompletedOnboardingActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(HomeActivity::class.java.name, startedActivity(HomeActivity::class.java).component!!.className)
        assertTrue(completed.isFinishing)
    }

    @Test
    fun designersFollowTheChosenGenderAndBackReturnsToTheGenderStep() {
        val onboarding = signUpToOnboarding("fay@example.com")
        click(onboarding, R.id.onboardingGenderSelectionMenswear)
        // brandNames covers only laid-out rows, so the list holds just the designers drawn so far.
        idleUntil { brandNames(onboarding).isNotEmpty() }
        // Menswear: only the designers with men's pieces are offered.
        assertEquals(listOf("Acne Studios", "Arket", "Gucci", "Nike", "Toteme"), brandNames(onboarding).distinct().sorted())
        assertEquals("M", server.users().last()["gender"].asString)
        assertEquals("Choose your favourite designers", onboarding.supportActionBar!!.title)
        // This presses back through the dispatcher, as the system back gesture does.
        onboarding.onBackPressedDispatcher.onBackPressed()
        // Back on the designers step returns to the gender step.
        idleUntil { onboarding.findViewById<TextView>(R.id.onboardingGenderSelectionWomenswear)?.isShown == true }
        assertTrue(onboarding.findViewById<TextView>(R.id.onboardingGenderSelectionWomenswear).isShown)
    }

    @Test
    fun stepsThatFailToLoadAreRetriedFromTheDialog() {
        // Stopping the server just before the onboarding screen opens makes the screen's first
        // load fail.
        val onboarding = signUpToOnboarding("eve@example.com") { server.stop() }
        await("the no-connection dialog shows") { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("No internet connection", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The server restarts on the same port before Retry, so the retried load succeeds.
        server.start(port)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("the gender step shows after Retry") { onboarding.findViewById<TextView>(R.id.onboardingGenderSelectionMenswear)?.isShown == true }
    }

    private fun click(onboarding: OnboardingActivity, id: Int) {
        // A tap on a hidden or disabled view would do nothing and leave the test waiting later, so
        // the tap waits for both conditions. The failure message uses the view's resource entry
        // name.
        await("${onboarding.resources.getResourceEntryName(id)} shows, enabled") { onboarding.findViewById<TextView>(id)?.let { it.isShown && it.isEnabled } == true }
        onboarding.findViewById<TextView>(id).performClick()
    }

    private fun brandItems(onboarding: OnboardingActivity): List<android.view.View> {
        // Before the designers step the recycler may not exist, and then there are no items.
        val list = onboarding.findViewById<RecyclerView>(R.id.galleNoRecyclerView) ?: return emptyList()
        // Positions are filtered by view type, which the adapter reports as the brand row's layout
        // id, so headers and other rows are skipped.
        return (0 until (list.adapter?.itemCount ?: 0))
            .filter { list.adapter!!.getItemViewType(it) == R.layout.item_brands_selection }
            .mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    private fun brandNames(onboarding: OnboardingActivity) =
        brandItems(onboarding).map { it.findViewById<TextView>(R.id.brandItemText).text.toString() }

    /**
     * Follows the first [count] designers on the list, each once, each tapped once the list is drawn
     * and uncovered (the overlay shows while a follow or load is in flight); returns their names.
     */
    private fun followBrands(onboarding: OnboardingActivity, count: Int, user: () -> JsonObject = { server.users().last() }): List<String> {
        val followed = mutableListOf<String>()
        // Returns the first drawn brand row whose name is not yet followed, or null when none is
        // drawn.
        val unfollowed = { brandItems(onboarding).firstOrNull { it.findViewById<TextView>(R.id.brandItemText).text.toString() !in followed } }
        while (followed.size < count) {
            // The overlay covers the list while a follow or load is in flight, and a tap under it
            // would be lost.
            await("the designers list takes a tap") { onboarding.findViewById<android.view.View>(R.id.galleNoRecyclerViewOverlay)?.isShown == false && unfollowed() != null }
            val item = unfollowed()!!
            // The name is recorded before the click so the next pass picks a different row.
            followed += item.findViewById<TextView>(R.id.brandItemText).text.toString()
            item.performClick()
            // The wait for the server's count to match ensures each tap has been stored before the
            // next one. With five brands this means counts of 1 through 5 in turn.
            await("the server keeps ${followed.size} follows") { user()["follows"]?.asJsonArray?.size() == followed.size }
        }
        return followed
    }
}
