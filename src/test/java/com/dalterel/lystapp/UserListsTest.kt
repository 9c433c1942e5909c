/*
 * Tests user lists. Most tests build view models straight from the app's Hilt view-model component
 * over a SavedStateHandle of screen arguments, and read their state or events directly. One test
 * drives the home tab's UI. setUp starts the server and logs in through authRepository before any
 * view model exists, so the requests made in the tests carry that session. annsList reads a list's
 * product ids straight from the server's data, which confirms what the app changed there. The
 * tests cover adding and removing a product, a save that fails, opening the sheet offline, and
 * creating a list both through the screens and through its view model.
 */
package com.dalterel.lystapp

import android.view.View
import android.widget.Button
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.AppComponent
import app.di.AppViewModelComponent
import app.userlists.CreateUglEvent
import app.userlists.SaveUglEvent
import app.userlists.onFirstLaunch
import app.userlists.onItemClicked
import com.dalterel.design.feeds.ProductCardView
import com.dalterel.design.form.LystEditText
import com.dalterel.home_tab.master.view.HomeTabFragment
import com.dalterel.lystapp.hometab.openHomeSignedIn
import com.dalterel.lystapp.hometab.shown
import com.dalterel.lystapp.hometab.shownTexts
import com.dalterel.lystapp.hometab.viewsOf
import com.dalterel.user_generated_list.view.CreateUglFragment
import com.dalterel.user_generated_list.view.SaveUglBottomSheetFragment
import com.dalterel.user_generated_list.view.CreateUglViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import navigation.UglNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shopserver.ShopServer
import shopserver.userLists
import java.net.URI

/** User lists: saving a product into a list from the save-to-list sheet, and naming a new list. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class UserListsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        // login suspends, and runBlocking keeps setUp from returning until it has finished.
        runBlocking { (app as App).authRepository.login("ann@example.com", "secret1") }
    }

    @After
    fun tearDown() = server.stop()

    /** A view model as the app's view-model component builds it, over the given screen arguments. */
    private fun <T : ViewModel> viewModel(name: String, args: SavedStateHandle): T {
        // Looks the view model up in the Hilt map by its fully qualified class name; getValue
        // throws if no such name is registered, and because the cast to T is unchecked, a wrong T
        // only fails where the result is used as that type.
        val component = (app as App).generatedComponent() as AppComponent
        @Suppress("UNCHECKED_CAST")
        return AppViewModelComponent(component, null, args).getHiltViewModelMap().getValue(name).get() as T
    }

    /**
     * first throws NoSuchElementException when the server holds no list with that title, so a
     * missing list fails loudly.
     */
    private fun annsList(title: String) = server.userLists(101).first { it["title"].asString == title }
        .getAsJsonArray("products").map { it.asString }

    @Test
    fun savingAProductIntoAListKeepsItThereAndTakingItOutRemovesIt() = runBlocking {
        // the sheet opened for product 1003, which "Weekend shoes" already holds
        val args = SavedStateHandle(mapOf("UGL_KEY_ARGS" to UglNavigator.Request("1003", "http://127.0.0.1/1003.png")))
        val sheet = viewModel<com.dalterel.user_generated_list.view.SaveUglBottomSheetViewModel>(
            "com.dalterel.user_generated_list.view.SaveUglBottomSheetViewModel", args)
        sheet.onFirstLaunch()
        // The state is read right after onFirstLaunch, so the test relies on the load having
        // finished by the time that call returns.
        val rows = sheet.state.value.uglItems
        assertEquals(listOf("Weekend shoes" to true, "Winter coats" to false), rows.map { it.title to it.containsMatchingProduct })

        // rows[1] did not hold 1003, so clicking it adds the product at the end of that list:
        // 1001, 1007 becomes 1001, 1007, 1003.
        sheet.onItemClicked(rows[1])
        assertTrue(sheet.state.value.uglItems[1].containsMatchingProduct)
        assertEquals(listOf("1001", "1007", "1003"), annsList("Winter coats"))

        // rows[0] already held 1003, so clicking it removes the product and leaves 1004, 1008; the
        // row object is the one captured before the first click.
        sheet.onItemClicked(rows[0])
        assertFalse(sheet.state.value.uglItems[0].containsMatchingProduct)
        assertEquals(listOf("1004", "1008"), annsList("Weekend shoes"))
    }

    @Test
    fun aFailedSaveRestoresTheRow() = runBlocking {
        val args = SavedStateHandle(mapOf("UGL_KEY_ARGS" to UglNavigator.Request("1005", "http://127.0.0.1/1005.png")))
        val sheet = viewModel<com.dalterel.user_generated_list.view.SaveUglBottomSheetViewModel>(
            "com.dalterel.user_generated_list.view.SaveUglBottomSheetViewModel", args)
        sheet.onFirstLaunch()
        val row = sheet.state.value.uglItems[0]
        // Stopping the server after the load but before the click makes only the save fail, and
        // the row must end unselected.
        server.stop()
        sheet.onItemClicked(row)
        assertFalse(sheet.state.value.uglItems[0].containsMatchingProduct)
    }

    @Test
    fun sheetOpenedWithoutTheServerSaysNoInternet() = runBlocking {
        server.stop()
        val args = SavedStateHandle(mapOf("UGL_KEY_ARGS" to UglNavigator.Request("1005", "http://127.0.0.1/1005.png")))
        val sheet = viewModel<com.dalterel.user_generated_list.view.SaveUglBottomSheetViewModel>(
            "com.dalterel.user_generated_list.view.SaveUglBottomSheetViewModel", args)
        // The collector is started first and yield lets it subscribe before onFirstLaunch emits;
        // on runBlocking's single thread, without the yield, an event sent before first() begins
        // collecting could be missed.
        val event = async { sheet.events.first() }
        yield()
        sheet.onFirstLaunch()
        assertEquals(SaveUglEvent.SnackBarError(app.getString(R.string.error_no_internet)), event.await())
        // After the failed load the sheet holds no rows at all.
        assertEquals(emptyList<Any>(), sheet.state.value.uglItems)
    }

    @Test
    fun aListCreatedFromAHomeProductReturnsHomeWithItsSnackBar() {
        val host = openHomeSignedIn(app)
        // A lambda, so each call searches the home tab's current views again, because cards appear
        // only after the feed loads; the card is matched by its description text.
        val card = { (host.shown as? HomeTabFragment)?.view?.let { viewsOf<ProductCardView>(it) }?.firstOrNull { it.description == "Oversized wool coat" } }
        idleUntil { card() != null }
        // a long press on the heart offers the lists, and a new one
        card()!!.findViewById<View>(R.id.pinView).performLongClick()
        // The sheet is a child of the host fragment, so it is looked up in childFragmentManager.
        val sheet = { host.childFragmentManager.fragments.filterIsInstance<SaveUglBottomSheetFragment>().firstOrNull()?.view }
        // Waiting for an existing list's title makes sure the sheet's rows have loaded before the
        // create button is tapped.
        idleUntil { sheet()?.let { "Winter coats" in shownTexts(it) } == true }
        sheet()!!.findViewById<View>(R.id.saveListCreate).performClick()
        idleUntil { (host.shown as? CreateUglFragment)?.view != null }
        val create = host.shown!!.requireView()
        create.findViewById<LystEditText>(R.id.nameUglEditText).text = "Coats to try"
        val next = create.findViewById<Button>(R.id.nextCta)
        // The next button is clicked only once it is enabled after the name is set.
        idleUntil { next.isEnabled }
        next.performClick()
        // back on the home tab, whose snack bar names the new list; the home screen stays open
        val window = host.requireActivity().window.decorView
        // The whole decor view is searched, because the snack bar is not necessarily inside the
        // fragment's own view.
        idleUntil { host.shown is HomeTabFragment && "Saved to Coats to try" in shownTexts(window) }
        // The message argument prints every visible text, which shows what was on screen if the
        // assertion fails.
        assertTrue(shownTexts(window).toString(), "Saved to Coats to try" in shownTexts(window))
        assertTrue(host.shown is HomeTabFragment)
        assertFalse(host.requireActivity().isFinishing)
        // The new list holds exactly one product, the one behind the long-pressed card.
        assertEquals(listOf("1001"), annsList("Coats to try"))
    }

    @Test
    fun namingANewListCreatesItWithTheProduct() = runBlocking {
        // This screen takes its product and image as separate keys, not the UGL_KEY_ARGS request
        // used by the sheet.
        val args = SavedStateHandle(mapOf("productId" to "1011", "image" to "http://127.0.0.1/1011.png"))
        val create = viewModel<CreateUglViewModel>(CreateUglViewModel::class.java.name, args)
        // an empty or blank name keeps the button off
        assertFalse(create.isNameValid(""))
        assertFalse(create.isNameValid("   "))
        assertTrue(create.isNameValid("Summer dresses"))

        // The name is set directly in the state, skipping text input, before createUgl reads it.
        create.state.value = create.state.value.copy(uglName = "Summer dresses")
        // Same subscribe-then-yield order as above, so the success event is not emitted before
        // collection starts.
        val event = async { create.eventFlow.first() }
        yield()
        create.createUgl()
        assertEquals(CreateUglEvent.CreateUglSuccess("Summer dresses", "1011", "http://127.0.0.1/1011.png"), event.await())
        assertEquals(listOf("1011"), annsList("Summer dresses"))
        // Loading must be reset once creation succeeds.
        assertFalse(create.stateFlow.value.isLoading)
    }
}
