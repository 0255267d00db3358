/*
 * Robolectric tests of the order menu's rendering and of how adding and removing meals reaches the
 * backend, plus one pure check of analytics attribute maps. Most tests open term 1001 or 1002
 * through OrderTestSetup.menu, which waits for a known first meal name. They then click Plus or
 * Remove inside the card around a meal's name and poll selected() until the backend holds the
 * expected meal ids. Prompts that stand between a tap and a saved selection are found with
 * waitDialog. These are a skipped term, a premium meal, a meal sold out since load, a tray or tag
 * warning, and a refused request. Each prompt is either confirmed, or checked to leave the
 * selection empty.
 */
package com.cyvitec.cyvitec.order

import android.content.DialogInterface
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.attributeMap
import com.cyvitec.cyvitec.TestBackend.click
import com.cyvitec.cyvitec.TestBackend.findNode
import com.cyvitec.cyvitec.TestBackend.screenText
import com.cyvitec.cyvitec.TestBackend.waitFor
import com.cyvitec.cyvitec.TestBackend.api
import com.cyvitec.cyvitec.order.OrderTestSetup.clickNear
import com.cyvitec.cyvitec.order.OrderTestSetup.menu
import com.cyvitec.cyvitec.order.OrderTestSetup.selected
import com.cyvitec.cyvitec.order.OrderTestSetup.subscriber
import com.cyvitec.cyvitec.order.OrderTestSetup.waitDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h3000dp")
class OrderMenuTest {

    @Test
    fun menuShowsTheTermsComponents() {
        subscriber()
        // screenText collects the text on screen once. Each expected string only needs to appear
        // inside some entry, so prices and tags that share a line with other text still match.
        menu { a ->
            val text = screenText(a)
            // text banner, single meals with tags and surcharge, the two-meal picker's buttons, a sold-out meal
            listOf("Order by this week", "Mushroom Risotto", "Veg", "+\$4.00", "Chicken", "Paneer", "Chicken Tikka", "Shrimp Scampi", "Sold out")
                .forEach { assertTrue(it, text.any { t -> t.contains(it) }) }
            // five meal cards, four add buttons: the sold-out meal has none
            assertEquals(4, OrderTestSetup.count(a, "Plus"))
        }
    }

    @Test
    fun menuShowsTheOtherComponentKinds() {
        subscriber()
        // Term 1002's menu is ready once 'Miso Glazed Cod' shows. The components checked below sit
        // lower in the list, so the list is scrolled to its end first to render them.
        menu(1002, "Miso Glazed Cod") { a ->
            OrderTestSetup.scrollToEnd(a)
            // text-image stack with its child meal, meal with a side extra, animated carousel, the term's own feedback card
            listOf("Chef's picks", "Beef Bulgogi Bowl", "Tofu Pad Thai", "Choose your style", "How's this menu?")
                .forEach { assertTrue(it, OrderTestSetup.shows(a, it)) }
        }
    }

    @Test
    fun addAndRemoveMealChangeTheSelections() {
        val u = subscriber()
        menu { a ->
            assertTrue(clickNear(a, "Lemon Herb Salmon", "Plus"))
            // An exact list comparison also rules out duplicates or other meals being added by the
            // one tap.
            assertTrue(waitFor { selected(u, 1001) == listOf(101) })
            assertTrue(waitFor { findNode(a, "1/4 Meals") != null })
            // After the add, the same card offers 'Remove Meal', and removing it should leave term
            // 1001 with no selections.
            assertTrue(clickNear(a, "Lemon Herb Salmon", "Remove Meal"))
            assertTrue(waitFor { selected(u, 1001).isEmpty() })
        }
    }

    @Test
    fun twoMealPickerAddsTheChosenMeal() {
        val u = subscriber()
        menu { a ->
            assertTrue(click(a, "Paneer"))
            assertTrue(waitFor { findNode(a, "Paneer Tikka") != null })
            assertTrue(clickNear(a, "Paneer Tikka", "Plus"))
            assertTrue(waitFor { selected(u, 1001) == listOf(106) })
        }
    }

    @Test
    fun sideExtraSwapsTheSelection() {
        val u = subscriber()
        menu(1002, "Miso Glazed Cod") { a ->
            OrderTestSetup.scrollToEnd(a)
            assertTrue(OrderTestSetup.shows(a, "Tofu Pad Thai"))
            assertTrue(clickNear(a, "Tofu Pad Thai", "Plus"))
            // Adding the plain meal stores id 208 for term 1002.
            assertTrue(waitFor { selected(u, 1002) == listOf(208) })
            // the side's checkbox: the meal with its side extra
            assertTrue(OrderTestSetup.shows(a, "Add Fajitas"))
            // Among the clickable nodes without text around 'Add Fajitas', this takes the one that
            // has a toggleable state, which is the side's checkbox, and invokes its click.
            OrderTestSetup.clickablesNear(a, "Add Fajitas", 1).first { it.config.contains(androidx.compose.ui.semantics.SemanticsProperties.ToggleableState) }.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
            // Ticking the side replaces 208 with 209 rather than adding to it, so the selection
            // stays a single entry.
            assertTrue(waitFor { selected(u, 1002) == listOf(209) })
        }
    }

    @Test
    fun skippedTermAsksToUnskipBeforeAdding() {
        val u = subscriber()
        // With term 1001 skipped, a Plus tap has to ask to resume deliveries before it can add
        // anything.
        api(u, "PUT", "v0/users/$u/subscription/skip", """{"termid":1001}""")
        menu { a ->
            assertTrue(clickNear(a, "Lemon Herb Salmon", "Plus"))
            val d = waitDialog("Resume deliveries?")
            assertNotNull(d)
            d!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // One confirmation both unskips the term and stores the pending meal, so the wait
            // needs both to hold.
            assertTrue(waitFor { !OrderTestSetup.termStatus(u, 1001)["isSkipped"].asBoolean && selected(u, 1001) == listOf(101) })
        }
    }

    @Test
    fun premiumMealAsksBeforeAdding() {
        val u = subscriber()
        menu { a ->
            assertTrue(clickNear(a, "Steak Frites", "Plus"))
            val d = waitDialog("Premium meal")
            assertNotNull(d)
            // While the premium prompt is open, nothing is saved yet.
            assertTrue(selected(u, 1001).isEmpty())
            d!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertTrue(waitFor { selected(u, 1001) == listOf(103) })
            // The premium approval may come back as JSON null. That counts as not approved, so the
            // wait passes only once it is set to true.
            assertTrue(waitFor { OrderTestSetup.subscription(u)["isPremiumMealsOk"].let { !it.isJsonNull && it.asBoolean } })
        }
    }

    @Test
    fun mealSoldOutSinceTheMenuLoadedShowsTheSoldOutPrompt() {
        val u = subscriber()
        menu { a ->
            TestBackend.server.setSoldOut(101, true)
            try {
                assertTrue(clickNear(a, "Lemon Herb Salmon", "Plus"))
                assertNotNull(waitDialog("Sold out"))
                assertTrue(selected(u, 1001).isEmpty())
            } finally {
                // Availability is restored in finally, so later tests see meal 101 as available
                // even when an assertion above fails.
                TestBackend.server.setSoldOut(101, false)
            }
        }
    }

    @Test
    fun blackSheetTrayMealAsksFirst() {
        val u = subscriber()
        menu(1002, "Miso Glazed Cod") { a ->
            assertTrue(clickNear(a, "Pork Tenderloin", "Plus"))
            val d = waitDialog("Heads up")
            assertNotNull(d)
            // The warning dialog uses its own haveIt button rather than a standard dialog button,
            // so it is found by view id.
            d!!.findViewById<android.widget.Button>(com.cyvitec.cyvitec.R.id.haveIt)!!.performClick()
            assertTrue(waitFor { selected(u, 1002) == listOf(203) })
        }
    }

    @Test
    fun warningTagMealAsksFirst() {
        val u = subscriber()
        menu(1002, "Miso Glazed Cod") { a ->
            assertTrue(clickNear(a, "Turkey Meatballs", "Plus"))
            val d = waitDialog("Contains tree nuts")
            assertNotNull(d)
            // As with the premium prompt, the selection stays empty until the warning is
            // confirmed.
            assertTrue(selected(u, 1002).isEmpty())
            d!!.findViewById<android.widget.Button>(com.cyvitec.cyvitec.R.id.haveIt)!!.performClick()
            assertTrue(waitFor { selected(u, 1002) == listOf(204) })
        }
    }

    @Test
    fun refusedSelectionShowsTheRequestError() {
        // a plan canceled on the server after the app read it active: the backend refuses the selection
        val u = subscriber()
        menu { a ->
            assertEquals(200, api(u, "PUT", "v1/users/$u/subscription/canceled", "{}").first)
            assertTrue(clickNear(a, "Lemon Herb Salmon", "Plus"))
            assertNotNull(waitDialog("Request failed"))
            assertTrue(selected(u, 1001).isEmpty())
        }
    }

    @Test
    fun addMoreMealsSheetRemovesItselfWhenRecreated() {
        subscriber()
        // The sheet is added by hand with commitNow so it exists in the fragment manager before
        // the recreate below.
        ActivityScenario.launch<OrderActivity>(OrderActivity.startIntent(TestBackend.context, 1001)).use { s ->
            s.onActivity { a ->
                a.supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, AddMoreMealsFragment.newInstance(listOf(101), 1001, {}, {}), "more").commitNow()
            }
            s.recreate()
            // After recreation the sheet tagged 'more' must go away. The wait allows for it being
            // removed after the activity comes back up.
            s.onActivity { a -> assertTrue(waitFor { a.supportFragmentManager.findFragmentByTag("more") == null }) }
        }
    }

    @Test
    fun menuAndCookEventsCarryTheirFields() {
        // Every event's attributeMap maps its constructor values in order to snake_case keys.
        // VisitsMenu("3", "5", "1001") gives selection count 3, selection max 5 and term 1001.
        assertEquals(mapOf("meal_selection_count" to "3", "meal_selection_max" to "5", "term_id" to "1001"),
            AnalyticEvent.VisitsMenu("3", "5", "1001").attributeMap())
        assertEquals(mapOf("term_id" to "1001"), AnalyticEvent.BeginsMealSelection("1001").attributeMap())
        assertEquals(mapOf("is_able_to_tap_confirm" to "true"), AnalyticEvent.IsAbleToTapConfirmMealSelection("true").attributeMap())
        assertEquals(mapOf("filter_name" to "Vegan"), AnalyticEvent.TapppedFilterTrayPaginationDot("Vegan").attributeMap())
        assertEquals(mapOf("percentage" to "40", "step" to "2"), AnalyticEvent.CookStepProgress("40", "2").attributeMap())
        assertEquals(mapOf("automation_type" to "auto"), AnalyticEvent.CookStepCompleted("auto").attributeMap())
        // ChangeOven's second argument is null here, and the map has only the error entry, so a
        // null value adds no key.
        assertEquals(mapOf("error" to "OvenOffline"), AnalyticEvent.ChangeOven("OvenOffline", null).attributeMap())
    }
}
