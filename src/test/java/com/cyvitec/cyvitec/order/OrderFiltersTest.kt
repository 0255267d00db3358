/*
 * Robolectric tests of the filter screen for term 1001 and of how its result reaches the order
 * menu. The filter screen is opened with FilterActivity.startIntent and driven by tapping
 * semantics nodes; a failing filter load is forced with server.failNext and recovered through the
 * error dialog. The allergen test chains two screens by hand: the menu's Filters tap only records
 * an intent, that intent is launched as a second scenario, and the filter screen's result intent
 * is handed back to the menu with receiveResult.
 */
package com.cyvitec.cyvitec.order

import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.TestBackend.waitFor
import com.cyvitec.cyvitec.order.OrderTestSetup.node
import com.cyvitec.cyvitec.order.OrderTestSetup.shows
import com.cyvitec.cyvitec.order.OrderTestSetup.subscriber
import com.cyvitec.cyvitec.order.OrderTestSetup.tap
import com.cyvitec.cyvitec.order.filter.FilterActivity
import android.app.Activity
import com.cyvitec.cyvitec.order.OrderTestSetup.clickablesNear
import com.cyvitec.cyvitec.order.OrderTestSetup.menu
import com.cyvitec.cyvitec.order.OrderTestSetup.select
import com.cyvitec.cyvitec.order.OrderTestSetup.splash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h3000dp")
class OrderFiltersTest {

    @Test
    fun filterShowsTheMatchCountAndResets() {
        subscriber()
        // The filter screen is scoped to term 1001, so the match count counts that term's meals.
        ActivityScenario.launch<FilterActivity>(FilterActivity.startIntent(TestBackend.context, 1001)).use { s ->
            s.onActivity { a ->
                assertTrue(shows(a, "Dietary"))
                assertTrue(tap(a, "Dietary"))
                assertTrue(shows(a, "Vegetarian"))
                assertTrue(tap(a, "Vegetarian"))
                // the term's meals 102, 106, 107 and 110 carry the Vegetarian tag
                assertTrue(shows(a, "4 meals match your search"))
                assertTrue(tap(a, "Reset"))
                // After Reset no filter is active, so the count line disappears. The wait uses
                // part of its text so that any count passes.
                assertTrue(waitFor { node(a, "meals match your search") == null })
            }
        }
    }

    @Test
    fun failedFilterLoadOffersToTryAgain() {
        subscriber()
        // The failure is queued before launch, so the screen's first load of the meal filters
        // fails with a 500 and shows the request error dialog.
        TestBackend.server.failNext("GET v1/filters/meals", 500, "ServerError")
        ActivityScenario.launch<FilterActivity>(FilterActivity.startIntent(TestBackend.context, 1001)).use { s ->
            s.onActivity { a ->
                assertTrue(waitFor { TestBackend.dialogTexts(ShadowDialog.getLatestDialog()).contains("Request failed") })
                // The retry's success is proved by the next assertion, because the Dietary section
                // only appears once the filters load.
                assertTrue(TestBackend.clickInDialog(ShadowDialog.getLatestDialog(), "Try again"))
                assertTrue(shows(a, "Dietary"))
            }
        }
    }

    @Test
    fun allergenFilterWarnsAboutAMealInTheOrder() {
        val u = subscriber()
        select(u, 1001, 101)
        splash()
        menu { order ->
            assertTrue(tap(order, "Filters"))
            // The Filters tap only records the intent. The filter screen is then launched from
            // that exact intent, so its extras, such as the term, are the ones the menu sent.
            val request = shadowOf(order).nextStartedActivity
            ActivityScenario.launch<FilterActivity>(request).use { s ->
                s.onActivity { f ->
                    assertTrue(shows(f, "Allergens") && tap(f, "Allergens"))
                    assertTrue(shows(f, "Fish") && tap(f, "Fish"))
                    // Reset appears once at least one filter is on, which signals that the Fish
                    // choice took effect before the screen is closed.
                    assertTrue(waitFor { node(f, "Reset") != null })
                    // This takes the first clickable node without text in the smallest ancestor of
                    // the 'Filters' title that holds one, then invokes its click action. The next
                    // line checks that this finishes the screen.
                    clickablesNear(f, "Filters", 1).first().config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
                    assertTrue(waitFor { f.isFinishing })
                    assertEquals(Activity.RESULT_OK, shadowOf(f).resultCode)
                    // the salmon in the order contains fish
                    assertTrue(shadowOf(f).resultIntent.getBooleanExtra(FilterActivity.allergenFilteredOutKey, false))
                    // Robolectric does not pass the result between these two scenarios by itself,
                    // so it is delivered to the menu activity against the original request.
                    shadowOf(order).receiveResult(request, Activity.RESULT_OK, shadowOf(f).resultIntent)
                }
            }
            assertTrue(shows(order, "Allergen in your order"))
        }
    }
}
