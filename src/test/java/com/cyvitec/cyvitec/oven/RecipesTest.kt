/*
 * Covers chef recipes, search, recipe lists and the user recipe editor, checking the backend's
 * stored routines after each action. The routines, routine and steps helpers read the user's saved
 * barcodes and a routine's step modes, so saves made in the editor can be compared with what the
 * server keeps. addStep goes through the Add step sheet as a user would. One test points the v0
 * base URL at a local HttpServer to control the order of cook history. Several tests recreate the
 * activity to check that sheets built with constructor arguments close rather than come back.
 */
package com.cyvitec.cyvitec.oven

import android.Manifest
import android.app.Activity
import android.app.Application
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvitec.cyvitec.MainActivity
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.TestBackend.click
import com.cyvitec.cyvitec.TestBackend.screenText
import com.cyvitec.cyvitec.TestBackend.waitFor
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.oven.OvenSupport.call
import com.cyvitec.cyvitec.oven.OvenSupport.clickDialog
import com.cyvitec.cyvitec.oven.OvenSupport.clickInDialog
import com.cyvitec.cyvitec.oven.OvenSupport.dialogTexts
import com.cyvitec.cyvitec.oven.OvenSupport.launch
import com.cyvitec.cyvitec.recipes.assist.AssistDetailActivity
import com.cyvitec.cyvitec.recipes.assist.AssistListActivity
import com.cyvitec.cyvitec.recipes.barcode.BarcodeScanActivity
import com.cyvitec.cyvitec.recipes.search.STCBottomSheet
import com.cyvitec.cyvitec.recipes.search.TypeSearchActivity
import com.cyvitec.cyvitec.recipes.user.RecipeListActivity
import com.cyvitec.cyvitec.recipes.user.UserRecipeActivity
import com.cyvitec.cyvitec.recipes.user.create.NewStepBottomSheet
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A tall phone: the editor's "Add step" row sits below a few steps. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1600dp")
class RecipesTest {

    /**
     * Gives the titles of every barcode the user has saved, in the order the backend returns them.
     */
    private fun routines(user: Int) = call("GET", "v1/users/$user/barcodes").asJsonArray.map { it.asJsonObject["title"].asString }

    /**
     * Gives the barcode of the first saved routine with exactly this title. first throws when no
     * title matches.
     */
    private fun routine(user: Int, title: String) =
        call("GET", "v1/users/$user/barcodes").asJsonArray.first { it.asJsonObject["title"].asString == title }.asJsonObject["barcode"].asString

    /**
     * Gives a routine's step modes as stored for the oven, for example ["airfry", "toast"].
     */
    private fun steps(user: Int, oven: String, barcode: String) =
        call("GET", "v1/users/$user/oven/$oven/intentRoutine/$barcode").asJsonObject["routine"].asJsonObject["routine"].asJsonArray
            .map { it.asJsonObject["mode"].asString }

    /**
     * Opens the sheet, picks the mode and confirms. The final waitFor is only a 300 ms pause so
     * the sheet can close before the next step.
     */
    private fun addStep(a: Activity, mode: String) {
        assertTrue(click(a, "Add step"))
        assertTrue(waitFor { dialogTexts().contains(mode) })
        assertTrue(clickInDialog(mode))
        assertTrue(clickInDialog("Add Step"))
        waitFor(300) { false }
    }

    @Test
    fun favouriteChefRecipeShowsOnCookingTab() {
        TestBackend.signIn()
        shadowOf(TestBackend.context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        launch<Activity>(AssistDetailActivity.getStartIntent(TestBackend.context, "ASSIST-2")) { a ->
            assertTrue(waitFor { screenText(a).contains("salmon fillet") })
            // The 500 ms pause that follows lets the favourite go through before the screen is
            // closed.
            a.findViewById<android.view.View>(R.id.favoriteButton).performClick()
            waitFor(500) { false }
        }
        launch<Activity>(MainActivity.intentToStartFragment(TestBackend.context, "cooking_frag_key")) { a ->
            // My favorites lists the one favourite (the chef categories below list every recipe).
            assertTrue(waitFor { screenText(a).let { it.getOrNull(it.indexOf("My favorites") + 1) == "salmon fillet" } })
            // The entry after the favourite must not be the other chef recipe, so My favorites
            // holds only salmon fillet.
            assertTrue(screenText(a).let { it[it.indexOf("My favorites") + 2] != "roasted vegetables" })
            assertTrue(click(a, "salmon fillet"))
            assertEquals(AssistDetailActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun chefRecipeDetailFavouritesAndDuplicates() {
        TestBackend.signIn()
        launch<Activity>(AssistDetailActivity.getStartIntent(TestBackend.context, "ASSIST-1")) { a ->
            assertTrue(waitFor { screenText(a).contains("roasted vegetables") })
            a.findViewById<android.view.View>(R.id.favoriteButton).performClick()
            waitFor(500) { false }
        }
        launch<Activity>(RecipeListActivity.startIntent(TestBackend.context, RecipeListActivity.DisplayType.FAVORITES)) { a ->
            assertTrue(waitFor { screenText(a).contains("Roasted Vegetables") })
        }
        launch<Activity>(AssistDetailActivity.getStartIntent(TestBackend.context, "ASSIST-1")) { a ->
            assertTrue(waitFor { screenText(a).contains("roasted vegetables") })
            // Duplicate opens the editor with the chef recipe's barcode in the extra.
            shadowOf(a).clickMenuItem(R.id.duplicateItem)
            assertTrue(waitFor { shadowOf(a).peekNextStartedActivity() != null })
            val next = shadowOf(a).nextStartedActivity
            assertEquals(UserRecipeActivity::class.java.name, next.component?.className)
            assertEquals("ASSIST-1", next.getStringExtra("com.cyvitec.cyvitec.barcode"))
        }
    }

    @Test
    fun assistListShowsGivenRecipes() {
        TestBackend.signIn()
        // Only the ids passed in are listed, under the given title.
        launch<Activity>(AssistListActivity.getStartIntent(TestBackend.context, listOf("ASSIST-2"), "Fish night")) { a ->
            assertTrue(waitFor { screenText(a).contains("salmon fillet") })
            assertTrue(screenText(a).contains("Fish night") && !screenText(a).contains("roasted vegetables"))
            assertTrue(click(a, "salmon fillet"))
            assertEquals(AssistDetailActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun searchFindsRecipesAndGroceries() {
        TestBackend.signIn()
        ActivityScenario.launch(TypeSearchActivity::class.java).use { s -> s.onActivity { a ->
            val search = a.findViewById<SearchView>(R.id.typeActivitySearch)
            assertTrue(waitFor { search.isShown })
            // A submit value of false filters the list as if the query were typed.
            search.setQuery("salmon", false)
            // The unfiltered list shows every recipe: wait until the query has filtered it.
            assertTrue(waitFor { screenText(a).let { "Salmon Fillet" in it && "Roasted Vegetables" !in it } })
            search.setQuery("fries", false)
            // Groceries are searched too, and tapping one opens a sheet about it.
            assertTrue(waitFor { screenText(a).contains("Acme Crispy Fries") })
            assertTrue(click(a, "Acme Crispy Fries"))
            assertTrue(waitFor { dialogTexts().any { it.contains("Crispy Fries") } })
        }
        // Recreated by the system, the item's sheet closes instead of failing to instantiate.
        s.recreate()
        s.onActivity { a -> assertTrue(a.supportFragmentManager.fragments.none { it is STCBottomSheet }) } }
    }

    @Test
    fun recipeListsShowMineAndRecent() {
        val user = TestBackend.signIn()
        val oven = OvenSupport.pairOven(user)
        OvenSupport.saveRoutine(user, "zucchini bake")
        // Starting a cook gives the user a recent cook, which the RECENTS list shows as Chicken
        // Tikka.
        call("POST", "v1/users/$user/ovens/$oven/cook/start", """{"barcode":"133A254|104|00000001"}""")
        launch<Activity>(RecipeListActivity.startIntent(TestBackend.context, RecipeListActivity.DisplayType.MY_RECIPES)) { a ->
            assertTrue(waitFor { screenText(a).contains("zucchini bake") })
            assertTrue(click(a, "zucchini bake"))
            assertEquals(UserRecipeActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        }
        launch<Activity>(RecipeListActivity.startIntent(TestBackend.context, RecipeListActivity.DisplayType.RECENTS)) { a ->
            assertTrue(waitFor { screenText(a).contains("Chicken Tikka") })
        }
    }

    @Test
    fun recentRecipesPutTheLatestCookFirstWhenHistoryComesOldestFirst() {
        val user = TestBackend.signIn()
        OvenSupport.pairOven(user)
        // A history server that answers oldest first: Chicken Tikka, Steak Frites, then Chicken Tikka again.
        val history = """[{"start_time":"2026-12-01T10:00:00+0000","barcode":"133A254|104|00000001"},
            {"start_time":"2026-12-01T11:00:00+0000","barcode":"133A254|103|00000001"},
            {"start_time":"2026-12-01T12:00:00+0000","barcode":"133A254|104|00000001"}]""".toByteArray()
        // Port 0 lets the system pick a free port, and every path gets the same history.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex -> ex.sendResponseHeaders(200, history.size.toLong()); ex.responseBody.use { it.write(history) } }
            start()
        }
        // Points the app's v0 calls at the local server. call() goes through TestBackend.api and
        // is not affected.
        PreferenceManager.getDefaultSharedPreferences(TestBackend.context).edit().putString(CyvitecPreferences.v0UrlPref, "http://127.0.0.1:${server.address.port}/v0/").commit()
        try {
            launch<Activity>(RecipeListActivity.startIntent(TestBackend.context, RecipeListActivity.DisplayType.RECENTS)) { a ->
                assertTrue(waitFor { screenText(a).containsAll(listOf("Chicken Tikka", "Steak Frites")) })
                // The latest cook comes first on the list even though the server sent it last.
                assertTrue(screenText(a).indexOf("Chicken Tikka") < screenText(a).indexOf("Steak Frites"))
            }
        } finally {
            // Stopped in finally so that a failed assertion does not leave the server running.
            server.stop(0)
        }
    }

    @Test
    fun editorBuildsStepsAndSavesNewCycle() {
        val user = TestBackend.signIn()
        val oven = OvenSupport.pairOven(user)
        launch<Activity>(UserRecipeActivity.newRecipeStartIntent(TestBackend.context)) { a ->
            assertTrue(waitFor { screenText(a).contains("Add step") })
            // Three steps are added in order: Bake, Steam and Air Fry.
            addStep(a, "Bake")
            addStep(a, "Steam")
            addStep(a, "Air Fry")
            assertTrue(waitFor { screenText(a).containsAll(listOf("Bake", "Steam", "Air Fry")) })
            // Edit: the Steam step becomes Toast.
            assertTrue(click(a, "Steam"))
            assertTrue(waitFor { dialogTexts().contains("Toast") })
            clickInDialog("Toast"); clickInDialog("Add Step")
            assertTrue(waitFor { screenText(a).contains("Toast") && !screenText(a).contains("Steam") })
            // Delete the Bake step (first row), then drag Air Fry above Toast.
            assertTrue(click(a, "Delete"))
            assertTrue(waitFor { !screenText(a).contains("Bake") })
            val list = a.findViewById<RecyclerView>(R.id.cookingRecyclerView)
            // The editor's ItemTouchHelper is found among the list's item decorations.
            val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().first()
            // The callback is read by reflection from mCallback. onMove from position 1 to
            // position 0 is the call a drag makes, and it moves Air Fry above Toast.
            val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
            callback.onMove(list, list.findViewHolderForAdapterPosition(1)!!, list.findViewHolderForAdapterPosition(0)!!)
            // An 800 ms pause lets the move settle before saving.
            waitFor(800) { false }
            shadowOf(a).clickMenuItem(R.id.save)
            assertTrue(clickDialog("Save"))
            assertTrue(waitFor { routines(user).contains("New Recipe") && ShadowToast.getTextOfLatestToast() == "Recipe Saved" })
            // With Bake deleted and the drag done, the saved order is airfry then toast.
            assertEquals(listOf("airfry", "toast"), steps(user, oven, routine(user, "New Recipe")))
            // A second save on the same screen updates the saved cycle.
            addStep(a, "Bake")
            shadowOf(a).clickMenuItem(R.id.save)
            assertTrue(clickDialog("Save"))
            // A second save on the same screen changes the step count to three under the one
            // title. The check after the screen closes confirms no second routine was added.
            assertTrue(waitFor { steps(user, oven, routine(user, "New Recipe")).size == 3 })
        }
        assertEquals(listOf("New Recipe"), routines(user))
    }

    @Test
    fun editorRenamesFavouritesDuplicatesAndDeletes() {
        val user = TestBackend.signIn()
        OvenSupport.pairOven(user)
        val barcode = OvenSupport.saveRoutine(user, "Weeknight Bake")
        launch<Activity>(UserRecipeActivity.newRecipeStartIntent(TestBackend.context, barcode = barcode)) { a ->
            assertTrue(waitFor { screenText(a).contains("Weeknight Bake") })
            assertTrue(click(a, "Favorite"))
            shadowOf(a).clickMenuItem(R.id.userRecipeEditNameMenuItem)
            // Waits for the rename dialog's text field before typing into it.
            assertTrue(waitFor { OvenSupport.latestDialog()?.findViewById<EditText>(R.id.renameModalNameTextView) != null })
            OvenSupport.latestDialog()!!.findViewById<EditText>(R.id.renameModalNameTextView).setText("Sunday Bake")
            assertTrue(clickDialog("Update"))
            shadowOf(a).clickMenuItem(R.id.save)
            assertTrue(clickDialog("Save"))
            // The app has the save's answer (its toast) before the next step.
            assertTrue(waitFor { routines(user) == listOf("Sunday Bake") && ShadowToast.getTextOfLatestToast() == "Recipe Saved" })
            shadowOf(a).clickMenuItem(R.id.userRecipeDuplicateMenuItem)
            // Duplicate opens a copy titled with " Copy" added, and saving stores it beside the
            // original.
            assertTrue(waitFor { screenText(a).contains("Sunday Bake Copy") })
            shadowOf(a).clickMenuItem(R.id.save)
            assertTrue(clickDialog("Save"))
            assertTrue(waitFor { routines(user).sorted() == listOf("Sunday Bake", "Sunday Bake Copy") })
        }
        launch<Activity>(UserRecipeActivity.newRecipeStartIntent(TestBackend.context, barcode = barcode)) { a ->
            assertTrue(waitFor { screenText(a).contains("Unfavorite") })
            shadowOf(a).clickMenuItem(R.id.userRecipeDeleteMenuItem)
            // Delete closes the editor, which leaves only the copy on the backend.
            assertTrue(waitFor { a.isFinishing })
        }
        assertEquals(listOf("Sunday Bake Copy"), routines(user))
    }

    @Test
    fun editorAssignsAndRemovesBarcodeAndCooks() {
        val user = TestBackend.signIn()
        val oven = OvenSupport.pairOven(user)
        val barcode = OvenSupport.saveRoutine(user, "Pizza Night")
        launch<UserRecipeActivity>(UserRecipeActivity.newRecipeStartIntent(TestBackend.context, barcode = barcode)) { a ->
            assertTrue(waitFor { screenText(a).contains("Pizza Night") })
            // Assign opens the barcode scanner for a result, and the test answers as the scanner
            // would.
            shadowOf(a).clickMenuItem(R.id.userRecipeAssignMenuItem)
            assertTrue(waitFor { shadowOf(a).peekNextStartedActivityForResult() != null })
            val scan = shadowOf(a).nextStartedActivityForResult
            assertEquals(BarcodeScanActivity::class.java.name, scan.intent.component?.className)
            shadowOf(a).receiveResult(scan.intent, Activity.RESULT_OK,
                android.content.Intent().putExtra(BarcodeScanActivity.FOUND_BARCODE_KEY, "036000291452"))
            assertTrue(waitFor { call("GET", "v0/users/$user/customMealBarcodes").asJsonArray.size() == 1 })
            val link = call("GET", "v0/users/$user/customMealBarcodes").asJsonArray[0].asJsonObject
            // The link stores the routine's barcode together with the scanned product code.
            assertEquals(barcode, link["user_custom_meal_id"].asString)
            assertEquals("036000291452", link["barcode"].asString)
            assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "Assigned!" })
            // A second tap on assign, once a code is linked, removes the link.
            shadowOf(a).clickMenuItem(R.id.userRecipeAssignMenuItem)
            assertTrue(waitFor { call("GET", "v0/users/$user/customMealBarcodes").asJsonArray.size() == 0 })
            assertTrue(click(a, "Cook"))
            assertTrue(waitFor { OvenSupport.dialogText().contains("Ready to start") })
            // Cook then starts the oven with this routine's barcode.
            assertEquals(barcode, OvenSupport.cookStatus(user, oven)["barcode"].asString)
        }
    }

    @Test
    fun addStepSheetKeepsModeTimeLimit() {
        TestBackend.signIn()
        launch<Activity>(UserRecipeActivity.newRecipeStartIntent(TestBackend.context)) { a ->
            assertTrue(waitFor { screenText(a).contains("Add step") })
            addStep(a, "Toast")
            addStep(a, "Toast")
            // Toast allows 10 minutes in all; a third 5-minute toast step is refused and the sheet stays.
            assertTrue(click(a, "Add step"))
            assertTrue(waitFor { dialogTexts().contains("Toast") })
            clickInDialog("Toast"); clickInDialog("Add Step")
            // The refusal appears as a toast, and the sheet stays open showing its Cook mode
            // heading.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Total time can't exceed"))
            assertTrue(dialogTexts().contains("Cook mode"))
        }
        ActivityScenario.launch<UserRecipeActivity>(UserRecipeActivity.newRecipeStartIntent(TestBackend.context)).use { s ->
            s.onActivity { a ->
                assertTrue(waitFor { screenText(a).contains("Add step") })
                assertTrue(click(a, "Add step"))
                assertTrue(waitFor { dialogTexts().contains("Toast") })
            }
            // The activity is recreated while the Add step sheet is open.
            s.recreate()
            s.onActivity { a -> assertTrue(a.supportFragmentManager.fragments.none { it is NewStepBottomSheet }) }
        }
    }
}
