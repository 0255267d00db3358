/*
 * Robolectric tests of the meal detail screen, launched directly through
 * MealDetailActivity.startIntent for a meal id after subscriber() has made a signed-in user with a
 * plan. The detail helper waits until a 'Created by' line renders, which marks the meal as loaded,
 * before it hands the activity to the test. The tests check the rendered text, a cook request that
 * reaches the backend's oven status, and the intent that the duplicate menu item sends to the
 * recipe editor.
 */
package com.cyvitec.cyvitec.order

import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.preference.PreferenceManager
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.TestBackend.screenText
import com.cyvitec.cyvitec.TestBackend.waitFor
import com.cyvitec.cyvitec.TestBackend.api
import com.cyvitec.cyvitec.order.OrderTestSetup.subscriber
import com.cyvitec.cyvitec.order.mealdetails.MealDetailActivity
import com.cyvitec.cyvitec.recipes.user.UserRecipeActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h3000dp")
class MealDetailTest {

    /**
     * Every call launches its own scenario and closes it after the block, so the two detail()
     * calls in one test each get a fresh activity.
     */
    private fun detail(mealId: Int, block: (MealDetailActivity) -> Unit) {
        ActivityScenario.launch<MealDetailActivity>(MealDetailActivity.startIntent(TestBackend.context, mealId)).use { s ->
            s.onActivity { a ->
                assertTrue(waitFor { screenText(a).any { it.contains("Created by") } })
                block(a)
            }
        }
    }

    @Test
    fun detailShowsTagsSectionsStoryAndEnjoyBefore() {
        subscriber()
        detail(103) { a ->
            val text = screenText(a)
            // tags row: the cook time of the meal's routine and the Premium banner
            listOf("12:00 min", "Premium", "Steak Frites", "Created by Chef Ana", "with herb butter and crispy fries", "Premium", "Nutrition", "In the box", "Ingredients", "Allergens")
                .forEach { assertTrue(it, text.any { t -> t.contains(it) }) }
        }
        // a meal of term 1002 keeps until the backend's today + 9 days
        val day = 24 * 3600 * 1000L
        // Integer division by the day length and multiplication back truncate the current time to
        // the start of the UTC day. Adding nine days gives the expected date, which is formatted
        // with a short weekday, the full month name and an unpadded day in US English.
        val date = SimpleDateFormat("E, MMMM d", Locale.US).format(Date(System.currentTimeMillis() / day * day + 9 * day))
        detail(201) { a -> assertTrue(waitFor { screenText(a).contains("Enjoy before $date") }) }
    }

    @Test
    fun cookThisMealStartsTheOven() {
        val u = subscriber()
        // This registers an oven for the user with device id dev-<user>, and the assertion checks
        // that the backend accepted it with 200.
        assertEquals(200, api(u, "POST", "v0/users/$u/ovens", """{"name":"Kitchen","deviceid":"dev-$u","model":"gen2"}""").first)
        // The ovenId preference has to be written before the activity launches so the Cook action
        // targets the oven registered above. commit writes it synchronously.
        PreferenceManager.getDefaultSharedPreferences(TestBackend.context).edit().putString("ovenId", "dev-$u").commit()
        detail(101) { a ->
            assertTrue(OrderTestSetup.tap(a, "Cook"))
            // This polls the backend's cook status for that oven until the response body mentions
            // meal 101, which shows that the Cook tap sent a cook request.
            assertTrue(waitFor { api(u, "GET", "v0/users/$u/ovens/dev-$u/cook/status").second.contains("101") })
        }
    }

    @Test
    fun duplicateOpensTheRecipeEditorWithTheMealsBarcode() {
        subscriber()
        detail(101) { a ->
            assertTrue(shadowOf(a).clickMenuItem(R.id.duplicateItem))
            val next = shadowOf(a).nextStartedActivity
            assertEquals(UserRecipeActivity::class.java.name, next?.component?.className)
            // The barcode extra is compared as a whole string with the value expected for meal
            // 101.
            assertEquals("133A254|101|00000001", next!!.getStringExtra("com.cyvitec.cyvitec.barcode"))
        }
    }
}
