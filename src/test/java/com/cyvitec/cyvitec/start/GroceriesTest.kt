/*
 * Robolectric tests of the scan-to-cook groceries screens. They cover the groceries section of
 * MainActivity's cooking tab, built from a layout file served by a local CDN, and the list,
 * search, brand, tag and tutorial activities opened on their own. Screens are read and tapped
 * through StartUi. Saved items are seeded with save and checked with savedIds, both working
 * directly on the Room shopping-list table. Navigation is checked through next, which takes the
 * intent an activity started, so each tap that should open a screen is followed by exactly one
 * next call.
 */
package com.cyvitec.cyvitec.start

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvitec.cyvitec.MainActivity
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.TestBackend.waitFor
import com.cyvitec.cyvitec.core.compose.webview.CyvitecWebViewActivity
import com.cyvitec.cyvitec.core.compose.webview.WebViewConfig
import com.cyvitec.cyvitec.db.ShoppingListItem
import com.cyvitec.cyvitec.db.getRoomDb
import com.cyvitec.cyvitec.oven.cook.OvenScanActivity
import com.cyvitec.cyvitec.recipes.user.UserRecipeActivity
import com.cyvitec.cyvitec.stcgroceries.GroceryListActivity
import com.cyvitec.cyvitec.stcgroceries.STCCohortActivity
import com.cyvitec.cyvitec.stcgroceries.SeeAllBrandActivity
import com.cyvitec.cyvitec.stcgroceries.StcSearchActivity
import com.cyvitec.cyvitec.stcgroceries.StcTagActivity
import com.cyvitec.cyvitec.stcgroceries.tutorial.StcTutorialActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class GroceriesTest {
    /**
     * A getter, so TestBackend.context is read each time it is used.
     */
    private val context get() = TestBackend.context

    /**
     * Opens its own Room database, takes the first emission of the shopping-list flow on the IO
     * dispatcher, and closes the database. The result is a set, so order and repeats do not affect
     * comparisons.
     */
    private fun savedIds(): Set<String> {
        val db = getRoomDb(context)
        return runBlocking(Dispatchers.IO) { db.shoppingListDao().getAll().first() }.toSet().also { db.close() }
    }

    /**
     * Inserts one ShoppingListItem per id on the IO dispatcher, then closes the database. Call it
     * before opening a screen so the screen loads the seeded items.
     */
    private fun save(vararg ids: String) {
        val db = getRoomDb(context)
        runBlocking(Dispatchers.IO) { ids.forEach { db.shoppingListDao().insert(ShoppingListItem(it)) } }
        db.close()
    }

    /**
     * Runs the block on the activity and closes the scenario when it returns.
     */
    private fun <A : Activity> open(intent: Intent, block: (A) -> Unit) {
        ActivityScenario.launch<A>(intent).use { scenario -> scenario.onActivity(block) }
    }

    /**
     * Waits until some activity has been started, then pops that intent. A second call for the
     * same tap would wait and fail.
     */
    private fun next(activity: Activity): Intent {
        assertTrue(waitFor { shadowOf(activity).peekNextStartedActivity() != null })
        return shadowOf(activity).nextStartedActivity
    }

    /** The icon button inside the row that shows [text] (it has no label of its own). */
    private fun tapIconIn(activity: Activity, text: String): Boolean {
        // True when the node or any descendant has a text equal to text.
        fun shows(n: SemanticsNode): Boolean =
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || n.children.any { shows(it) }
        // Depth-first search for the first clickable descendant that does not itself show text,
        // which is the unlabelled icon and not the row's own text.
        fun button(n: SemanticsNode): SemanticsNode? =
            n.children.firstNotNullOfOrNull { c -> c.takeIf { c.config.getOrNull(SemanticsActions.OnClick) != null && !shows(c) } ?: button(c) }
        // Children are searched before the node itself, so the innermost clickable node showing
        // text wins. For example, a clickable list holding a clickable row with the text returns
        // the row, not the list.
        fun row(n: SemanticsNode): SemanticsNode? =
            n.children.firstNotNullOfOrNull { row(it) } ?: n.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && shows(it) }
        // Returns false when no row shows text or the row has no other clickable part.
        val target = StartUi.roots(activity).firstNotNullOfOrNull { row(it) }?.let { button(it) } ?: return false
        // Calls the OnClick action directly. The !! fails if the node has no action.
        target.config[SemanticsActions.OnClick].action!!()
        return true
    }

    /**
     * Eight sections, ordered 1 to 8, cover the card types under test. The link parameters are the
     * values the tests later read from intents: the brand in the brandMealList link, the search
     * text, and the tag number. The last section has one card whose link sits on the card instead
     * of on a button, and the list and filter sections have no cards of their own.
     */
    private val layout = """
        {"root_view": [
         {"id": "hero", "title": "Scan to cook groceries", "subtitle": "Scan the barcode", "order": 1, "card_type": "jumbo_image",
          "dismissible": false, "cards": [{"id": "hero-1", "title": "Frozen favourites", "card_type": "jumbo_image", "destination_url": "cyvitec://groceries/search?searchText=frozen"}]},
         {"id": "browse", "title": "Browse", "subtitle": "By brand", "order": 2, "card_type": "text_button_block", "dismissible": false,
          "cards": [{"id": "b1", "title": "Every brand", "card_type": "text_button_block", "button": {"title": "Go", "destination_url": "cyvitec://groceries/brandList"}},
                    {"id": "b2", "title": "Acme meals", "card_type": "text_button_block", "button": {"title": "Go", "destination_url": "cyvitec://groceries/brandMealList?brand=Acme"}}]},
         {"id": "find", "title": "Find", "subtitle": "By kind", "order": 3, "card_type": "text_button_block", "dismissible": false,
          "cards": [{"id": "f1", "title": "Pizza night", "card_type": "text_button_block", "button": {"title": "Go", "destination_url": "cyvitec://groceries/search?searchText=pizza"}},
                    {"id": "f2", "title": "Air fryer picks", "card_type": "text_button_block", "button": {"title": "Go", "destination_url": "cyvitec://groceries/search?tag=7"}}]},
         {"id": "more", "title": "More", "subtitle": "Elsewhere", "order": 4, "card_type": "text_button_block", "dismissible": false,
          "cards": [{"id": "m1", "title": "Scan a box", "card_type": "text_button_block", "button": {"title": "Go", "destination_url": "cyvitec://groceries/scan"}},
                    {"id": "m2", "title": "Our shop", "card_type": "text_button_block", "button": {"title": "Go", "destination_url": "cyvitec://web?url=https://shop.invalid/"}}]},
         {"id": "request", "title": "Missing something?", "order": 5, "card_type": "image_actionable_card", "dismissible": false,
          "cards": [{"id": "r1", "title": "Ask for an item", "card_type": "image_actionable_card"}]},
         {"id": "list", "title": "My list", "order": 6, "card_type": "grocery_list", "dismissible": false, "cards": []},
         {"id": "air-fry", "title": "Air fry ready", "order": 7, "card_type": "filter_item", "dismissible": false, "cards": [],
          "filter_content": {"filter_type": "tag", "filter_value": "7", "max_filter_results": 10}},
         {"id": "sides", "title": "Sides", "subtitle": "And more", "order": 8, "card_type": "text_button_block", "dismissible": false,
          "cards": [{"id": "s1", "title": "Air fryer sides", "card_type": "text_button_block", "button": {"title": "Go", "destination_url": "cyvitec://groceries/search?tag=7&sort=new"}},
                    {"id": "s2", "title": "Frozen aisle", "card_type": "text_button_block", "destination_url": "cyvitec://groceries/scan"}]}
        ],
        "brand_images": [{"brand": "Acme", "image_url": "https://images.invalid/brands/acme.png"}]}
    """.trimIndent()

    /** The cooking tab of the signed-in app, scrolled down to its groceries section (laid out from the CDN). */
    private fun groceriesHome(block: (MainActivity) -> Unit) {
        // Signs in before the layout is served. The CDN is stopped in finally, so a failure does
        // not leave it running for other tests.
        TestBackend.signIn()
        val cdn = StartUi.cdnWith("mapp/stcg/root_view.json" to layout)
        try {
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                scenario.onActivity { main ->
                    main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.fragment_cooking
                    // Every retry scrolls the type list to its last item once the adapter exists,
                    // since items can arrive after the first pass. The loop ends when the last
                    // section's title, Air fry ready, is visible.
                    assertTrue(waitFor {
                        main.findViewById<RecyclerView>(R.id.typeRecyclerView)?.adapter?.let { adapter ->
                            main.findViewById<RecyclerView>(R.id.typeRecyclerView).scrollToPosition(adapter.itemCount - 1)
                        }
                        StartUi.sees(main, "Air fry ready")
                    })
                    block(main)
                }
            }
        } finally {
            cdn.stop()
        }
    }

    @Test
    fun homeSectionShowsTheLayoutAndSavesAnItem() {
        groceriesHome { main ->
            for (title in listOf("Scan to cook groceries", "Browse", "Every brand", "Ask for an item", "My grocery list", "Crispy Fries")) {
                assertTrue(title, StartUi.sees(main, title))
            }
            assertTrue(StartUi.tap(main, "Save"))
            // Tapping Save must store exactly stc-1 and change the label to Saved.
            assertTrue(waitFor { savedIds() == setOf("stc-1") && StartUi.sees(main, "Saved") })
        }
    }

    @Test
    fun groceryLinksOpenTheirScreens() {
        groceriesHome { main ->
            val opened = listOf("Every brand", "Acme meals", "Pizza night", "Air fryer picks", "Scan a box", "Our shop").map { card ->
                assertTrue(card, StartUi.tap(main, card))
                next(main)
            }
            assertEquals(listOf(SeeAllBrandActivity::class, STCCohortActivity::class, StcSearchActivity::class, StcTagActivity::class,
                OvenScanActivity::class, CyvitecWebViewActivity::class).map { it.java.name }, opened.map { it.component?.className })
            // Indices follow the card list above: 1 brand, 2 search, 3 tag, 5 web.
            assertEquals("Acme", opened[1].getStringExtra("brand"))
            assertEquals("pizza", opened[2].getStringExtra("query"))
            assertEquals(7, opened[3].getIntExtra("tagId", 0))
            // getParcelableExtra without a class argument is deprecated, hence the suppression.
            @Suppress("DEPRECATION")
            assertEquals("https://shop.invalid/", opened[5].getParcelableExtra<WebViewConfig>("web_view_config")!!.url)
        }
    }

    @Test
    fun linkWithMoreParametersAndCardWithoutButtonOpenTheirScreens() {
        groceriesHome { main ->
            assertTrue(StartUi.tap(main, "Air fryer sides"))
            val tagged = next(main)
            assertEquals(StcTagActivity::class.java.name, tagged.component?.className)
            assertEquals(7, tagged.getIntExtra("tagId", 0))
            // This card has its link on the card itself, with no button.
            assertTrue(StartUi.tap(main, "Frozen aisle"))
            assertEquals(OvenScanActivity::class.java.name, next(main).component?.className)
            // The hero's jumbo card opens search with the link's search text as query.
            assertTrue(StartUi.tap(main, "Frozen favourites"))
            assertEquals("frozen", next(main).getStringExtra("query"))
        }
    }

    @Test
    fun requestAnItemIsConfirmed() {
        groceriesHome { main ->
            assertTrue(StartUi.tap(main, "Ask for an item"))
            // Tapping the request card opens a dialog titled request_stc_title. After the item is
            // sent, request_sent is shown.
            assertTrue(waitFor { StartUi.sees(main, context.getString(R.string.request_stc_title)) })
            assertTrue(StartUi.type(main, "", "Oat milk"))
            assertTrue(StartUi.tap(main, "OK"))
            assertTrue(waitFor { StartUi.sees(main, context.getString(R.string.request_sent)) })
        }
    }

    @Test
    fun groceryListEditsAndRemovesItems() {
        TestBackend.signIn()
        // Seeds two saved items before the list screen opens, so both rows load.
        save("stc-1", "stc-2")
        open<GroceryListActivity>(Intent(context, GroceryListActivity::class.java)) { activity ->
            assertTrue(waitFor { StartUi.sees(activity, "Crispy Fries") && StartUi.sees(activity, "Margherita Pizza") })
            assertTrue(StartUi.tap(activity, "Edit"))
            assertTrue(waitFor { StartUi.sees(activity, "Done") })
            // In edit mode the row's unlabelled icon removes the item from both the table and the
            // list.
            assertTrue(tapIconIn(activity, "Crispy Fries"))
            assertTrue(waitFor { savedIds() == setOf("stc-2") && !StartUi.sees(activity, "Crispy Fries") })
            assertTrue(StartUi.tap(activity, "Done"))
            assertTrue(waitFor { StartUi.sees(activity, "Edit") })
        }
    }

    @Test
    fun searchNarrowsTheItemsAndSavesOne() {
        TestBackend.signIn()
        // An empty query lists every item. Typing pizza then narrows the list.
        open<StcSearchActivity>(StcSearchActivity.startIntent(context, "")) { activity ->
            assertTrue(waitFor { StartUi.sees(activity, "Crispy Fries") && StartUi.sees(activity, "Margherita Pizza") })
            assertTrue(StartUi.type(activity, "Search", "pizza"))
            assertTrue(waitFor { !StartUi.sees(activity, "Crispy Fries") && StartUi.sees(activity, "Margherita Pizza") })
            assertTrue(StartUi.tap(activity, "Save"))
            assertTrue(waitFor { savedIds() == setOf("stc-2") && StartUi.sees(activity, "Saved") })
        }
    }

    @Test
    fun allBrandsListsEachBrandAndOpensIt() {
        TestBackend.signIn()
        open<SeeAllBrandActivity>(Intent(context, SeeAllBrandActivity::class.java)) { activity ->
            assertTrue(waitFor { StartUi.sees(activity, "acme") && StartUi.sees(activity, "stonebake") })
            assertTrue(StartUi.sees(activity, "All Brands"))
            assertTrue(StartUi.tap(activity, "stonebake"))
            val intent = next(activity)
            assertEquals(STCCohortActivity::class.java.name, intent.component?.className)
            assertEquals("stonebake", intent.getStringExtra("brand"))
        }
    }

    @Test
    fun brandListShowsOnlyThatBrand() {
        TestBackend.signIn()
        open<STCCohortActivity>(STCCohortActivity.startIntent(context, "stonebake")) { activity ->
            assertTrue(waitFor { StartUi.sees(activity, "Margherita Pizza") })
            // Checked once Margherita Pizza is visible, so the list has loaded and Crispy Fries is
            // really absent.
            assertFalse(StartUi.sees(activity, "Crispy Fries"))
            assertTrue(StartUi.tap(activity, "Save"))
            assertTrue(waitFor { savedIds() == setOf("stc-2") && StartUi.sees(activity, "Saved") })
        }
    }

    @Test
    fun tagListShowsOnlyTaggedItems() {
        TestBackend.signIn()
        open<StcTagActivity>(StcTagActivity.startIntent(context, 7)) { activity ->
            assertTrue(waitFor { StartUi.sees(activity, "Crispy Fries") })
            // Checked after the tagged item has loaded, for the same reason.
            assertFalse(StartUi.sees(activity, "Margherita Pizza"))
        }
    }

    @Test
    fun scanToCookTutorialShowsTheFirstJumboSection() {
        TestBackend.signIn()
        open<StcTutorialActivity>(Intent(context, StcTutorialActivity::class.java)) { activity ->
            assertTrue(waitFor { StartUi.sees(activity, "Scan to cook groceries") && StartUi.sees(activity, "Frozen favourites") })
        }
    }

    @Test
    fun scanToCookTutorialWithoutAJumboSectionStaysOpenAndEmpty() {
        TestBackend.signIn()
        // An empty layout leaves the tutorial with no jumbo section to show.
        val cdn = StartUi.cdnWith("mapp/stcg/root_view.json" to """{"root_view": [], "brand_images": []}""")
        // An exception thrown on the main thread would end the app.
        val crashes = mutableListOf<Throwable>()
        // Swaps the thread's handler so that a crash during the test is collected instead of
        // thrown. The old handler is restored in finally.
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        main.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            open<StcTutorialActivity>(Intent(context, StcTutorialActivity::class.java)) { activity ->
                waitFor(1000) { false }
                // The screen must stay open and show no hero title.
                assertFalse(activity.isFinishing || StartUi.sees(activity, "Scan to cook groceries"))
            }
        } finally {
            main.uncaughtExceptionHandler = handler
            cdn.stop()
        }
        // Checked after the scenario closes, so crashes raised while it shut down are counted too.
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun itemDetailsOpenTheRecipeForItsBarcode() {
        TestBackend.signIn()
        open<StcTagActivity>(StcTagActivity.startIntent(context, 7)) { activity ->
            assertTrue(waitFor { StartUi.sees(activity, "Crispy Fries") })
            assertTrue(StartUi.tap(activity, "Crispy Fries"))
            val intent = next(activity)
            assertEquals(UserRecipeActivity::class.java.name, intent.component?.className)
            // The recipe screen gets the item's barcode, and the air-fry flag must be set, since a
            // missing extra defaults to false and fails.
            assertEquals("012345678905", intent.getStringExtra("com.cyvitec.cyvitec.barcode"))
            assertTrue(intent.getBooleanExtra("com.cyvitec.cyvitec.containsAirFryCompatibleTagExtra", false))
        }
    }
}
