/*
 * Checks that taps on entry points in MainActivity's order, cooking and settings tabs start the
 * expected activity with the right extras. Each test signs in, opens MainActivity through main on
 * a tab, taps a text or a row, and reads the started intent with Journey.next. That call consumes
 * the intent, so each later tap is checked against a fresh one. Rows of the cooking list are
 * reached by adapter view type and scrolled into view first, and a tap on plain text climbs to the
 * nearest clickable ancestor.
 */
package com.cyvitec.cyvitec.journey

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvitec.cyvitec.MainActivity
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.TestBackend.click
import com.cyvitec.cyvitec.TestBackend.context
import com.cyvitec.cyvitec.TestBackend.waitFor
import com.cyvitec.cyvitec.journey.Journey.next
import com.cyvitec.cyvitec.journey.Journey.on
import com.cyvitec.cyvitec.journey.Journey.shows
import com.cyvitec.cyvitec.oven.OvenActivity
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.BlinkupActivity
import com.cyvitec.cyvitec.recipes.assist.AssistListActivity
import com.cyvitec.cyvitec.recipes.search.TypeSearchActivity
import com.cyvitec.cyvitec.settings.SettingsFragment.SettingsItem
import com.cyvitec.cyvitec.settings.SettingsKit
import com.cyvitec.cyvitec.settings.notifications.NotificationsActivity
import com.cyvitec.cyvitec.settings.subscription.SubscriptionIntroActivity
import com.cyvitec.cyvitec.settings.subscription.compose.weekoverweek.WeekOverWeekActivity
import com.cyvitec.cyvitec.start.StartUi
import com.cyvitec.cyvitec.start.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The entry points of MainActivity's tabs that no area test goes through: each tap starts the right screen
 * with what it needs. (Support: settings' PlanPreferencesTest; term cards, past orders, settings account/plan/
 * oven/promo/referral rows and the grocery links: their area tests.)
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h3000dp")
class TabEntriesTest {

    /**
     * POST_NOTIFICATIONS is granted before launch. A null tab opens MainActivity's default intent;
     * any other value opens the intent for that fragment key.
     */
    private fun main(tab: String? = null, block: (MainActivity) -> Unit) {
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        on(if (tab == null) MainActivity.startIntent(context) else MainActivity.intentToStartFragment(context, tab), block)
    }

    /**
     * Compares the intent's target component with the expected activity class by name.
     */
    private fun Intent.opens(screen: Class<out Activity>) = assertEquals(screen.name, component?.className)

    /** The cooking tab's row of RecipeAdapter view type [type], scrolled into view. */
    private fun row(a: Activity, type: Int): View {
        // May be null before the tab has built its list; the wait below treats that as not ready.
        val list = a.findViewById<RecyclerView>(R.id.typeRecyclerView)
        var row: View? = null
        // Retried until the adapter exists, holds an item of this view type and that item has a
        // bound holder. A scroll does not lay out the item at once, so an early pass can find no
        // holder.
        assertTrue("row type $type", waitFor {
            val adapter = list?.adapter ?: return@waitFor false
            val at = (0 until adapter.itemCount).firstOrNull { adapter.getItemViewType(it) == type } ?: return@waitFor false
            list.scrollToPosition(at)
            row = list.findViewHolderForAdapterPosition(at)?.itemView
            row != null
        })
        // Non-null once the assertion above has passed.
        return row!!
    }

    /**
     * Depth-first search for a TextView whose text equals the given text exactly; from that view
     * it climbs the parents to the first clickable one and clicks it. A match with no clickable
     * ancestor gives false, and the search goes on with later siblings. The first successful click
     * stops the search.
     */
    private fun View.tapText(text: String): Boolean {
        if (this is TextView && this.text.toString() == text) {
            var v: View? = this
            while (v != null && !v.isClickable) v = v.parent as? View
            return v?.performClick() ?: false
        }
        return this is ViewGroup && (0 until childCount).any { getChildAt(it).tapText(text) }
    }

    @Test
    fun orderTabSkipOrAdjustAndOvenBannerOpenTheirScreens() {
        Journey.subscriber()
        main { a ->
            shows(a, "Skip or adjust", "Connect to Oven")
            assertTrue(click(a, "Skip or adjust"))
            // The skip screen gets the term id extra: 1001 or 1002 is accepted, and -1 means the
            // extra is missing.
            next(a).apply { opens(WeekOverWeekActivity::class.java); assertTrue(getIntExtra("term_id", -1) in listOf(1001, 1002)) }
            assertTrue(click(a, "Connect to Oven"))
            // The previous intent was already consumed, so this one belongs to the oven banner.
            next(a).opens(BlinkupActivity::class.java)
        }
    }

    @Test
    fun orderTabSignUpPromptOpensTheInAppSignUp() {
        // Without a plan but with an oven (loaded at start), the CDN's sign-up prompt takes the banner's place.
        val u = TestBackend.signIn()
        TestBackend.api(u, "POST", "v0/users/$u/ovens", """{"name":"Kitchen","deviceid":"dev$u","model":"gen2","agentid":"agent$u"}""")
        // Splash runs only for its start-up loading; the intent it starts is read and dropped.
        on<SplashActivity>(Intent(context, SplashActivity::class.java)) { next(it) }
        main { a ->
            shows(a, "Chef-made meals, cooked by your oven")
            assertTrue(click(a, "Chef-made meals, cooked by your oven"))
            next(a).opens(SubscriptionIntroActivity::class.java)
        }
    }

    @Test
    fun cookingTabHeaderRowsAndBannerOpenTheirScreens() {
        TestBackend.signIn()
        main(MainActivity.cookingFragKey) { a ->
            shows(a, "Weeknight dinners")
            assertTrue(StartUi.tap(a, "Oven"))
            next(a).opens(OvenActivity::class.java)
            assertTrue(click(a, "See all"))
            next(a).apply {
                opens(AssistListActivity::class.java)
                // Sorted first, since the order of the extra is not part of the check.
                assertEquals(listOf("ASSIST-1", "ASSIST-2"), getStringArrayExtra("com.cyvitec.cyvitec.ASSIST_RECIPE_ID_ARRAY")!!.sorted())
            }
            // Within the row of view type 6, the exact text Vegetables is tapped; that tag narrows
            // the extra to one recipe id.
            assertTrue(row(a, 6).tapText("Vegetables"))
            next(a).apply {
                opens(AssistListActivity::class.java)
                assertEquals(listOf("ASSIST-1"), getStringArrayExtra("com.cyvitec.cyvitec.ASSIST_RECIPE_ID_ARRAY")!!.toList())
            }
            // The row of view type 5 is clicked as a whole and opens search.
            assertTrue(row(a, 5).performClick())
            next(a).opens(TypeSearchActivity::class.java)
            // Scrolls the row of view type 7 into view, so the text click below can find Connect
            // to Oven.
            row(a, 7)
            assertTrue(click(a, "Connect to Oven"))
            next(a).opens(BlinkupActivity::class.java)
        }
    }

    @Test
    fun settingsTabNotificationsAndOvenRowWithoutOvenOpenTheirScreens() {
        TestBackend.signIn()
        main(MainActivity.settingsFragKey) { a ->
            assertTrue(waitFor { SettingsKit.listItems(a).contains(SettingsItem.Notifications) })
            assertTrue(SettingsKit.clickItem(a) { it == SettingsItem.Notifications })
            next(a).opens(NotificationsActivity::class.java)
            // Signed in without an oven, the Oven row leads to oven setup.
            assertTrue(SettingsKit.clickItem(a) { it == SettingsItem.Oven })
            next(a).opens(BlinkupActivity::class.java)
        }
    }
}
