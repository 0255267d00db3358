/*
 * Exercises the account settings screens against TestBackend: each test signs in a fresh user
 * through SettingsKit, launches one activity with open, acts on its views or dialogs, and then
 * checks the next started activity or the backend's state. Backend effects are confirmed from
 * outside the app, either by reading the user back or by posting to the login endpoint with login,
 * whose HTTP status shows whether credentials still work. SettingsConfirmationActivity serves both
 * deletion and deactivation, selected by an integer extra.
 */
package com.cyvitec.cyvitec.settings

import android.content.DialogInterface
import android.widget.EditText
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.TestBackend.click
import com.cyvitec.cyvitec.TestBackend.waitFor
import com.cyvitec.cyvitec.settings.SettingsKit.clickItem
import com.cyvitec.cyvitec.settings.SettingsKit.listItems
import com.cyvitec.cyvitec.settings.SettingsKit.waitNext
import com.cyvitec.cyvitec.settings.account.SettingsAccountActivity
import com.cyvitec.cyvitec.settings.account.SettingsConfirmationActivity
import com.cyvitec.cyvitec.settings.account.SettingsEmailActivity
import com.cyvitec.cyvitec.settings.account.SettingsPasswordActivity
import com.cyvitec.cyvitec.start.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import zendesk.support.RequestProvider

/** The account screen and what it opens: e-mail, password, deactivate, delete, logout. */
@RunWith(AndroidJUnit4::class)
class AccountTest {
    /**
     * Runs block on the main thread through onActivity, and use closes the scenario afterwards so
     * each activity is torn down before the test ends.
     */
    private fun <A : android.app.Activity> open(intent: android.content.Intent, block: (A) -> Unit) =
        ActivityScenario.launch<A>(intent).use { s -> s.onActivity { block(it) } }

    /**
     * Posts an e-mail login straight to the mock server, bypassing the app, and returns only the
     * HTTP status: 200 means the credentials are accepted, and the deactivate test expects 401.
     */
    private fun login(email: String, password: String) = TestBackend.server.baseUrl().let {
        // baseUrl is used as a plain prefix, so it must end with a slash for v0/login to join onto
        // it.
        val c = java.net.URL(it + "v0/login").openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { o -> o.write("""{"email":"$email","password":"$password","type":"email"}""".toByteArray()) }
        // Reading responseCode sends the request and waits for the status; the body is never read.
        c.responseCode
    }

    @Test
    fun accountScreenListsRowsAndOpensEmailScreen() {
        SettingsKit.signIn("acct@example.com")
        open<SettingsAccountActivity>(android.content.Intent(TestBackend.context, SettingsAccountActivity::class.java)) { a ->
            assertTrue(waitFor { listItems(a) == listOf("Email", "Password", "Deactivate", "Delete", "Logout") })
            assertTrue(SettingsKit.shows(a, "acct@example.com"))
            clickItem(a) { it == "Email" }
            assertEquals(SettingsEmailActivity::class.java.name, waitNext(a)?.component?.className)
            clickItem(a) { it == "Logout" }
            // Logout asks for confirmation first; only after the positive button does
            // WelcomeActivity start.
            SettingsKit.pressDialog(DialogInterface.BUTTON_POSITIVE)
            assertEquals(WelcomeActivity::class.java.name, waitNext(a)?.component?.className)
        }
    }

    @Test
    fun changeEmailUpdatesBackendAndRejectsBadAddress() {
        SettingsKit.signIn("old@example.com")
        open<SettingsEmailActivity>(SettingsEmailActivity.startIntent(TestBackend.context, "Casey")) { a ->
            val field = a.findViewById<EditText>(R.id.newEmail)
            // An invalid address gets an error set on the field itself, and the screen stays open.
            field.setText("not-an-email")
            click(a, "Save")
            assertEquals("Not a valid email address", field.error)
            field.setText("new@example.com")
            click(a, "Save")
            assertTrue(waitFor { a.isFinishing })
            // The saved address is read back from the backend's user info, not from the screen.
            assertEquals("new@example.com", SettingsKit.user().getAsJsonObject("info").get("email").asString)
        }
    }

    @Test
    fun changePasswordNeedsOldPassword() {
        SettingsKit.signIn("pw@example.com")
        open<SettingsPasswordActivity>(SettingsPasswordActivity.startIntent(TestBackend.context, "Casey", "pw@example.com")) { a ->
            a.findViewById<EditText>(R.id.oldPasswordEditText).setText("wrong")
            a.findViewById<EditText>(R.id.newPasswordEditText).setText("newpass1")
            a.findViewById<EditText>(R.id.verifyNewPasswordEditText).setText("newpass1")
            click(a, "Update Password")
            assertTrue(waitFor { SettingsKit.shows(a, "could not change your password") })
            SettingsKit.pressDialog(DialogInterface.BUTTON_POSITIVE)
            // Only the old password is corrected; the new and confirm fields keep their earlier
            // text, and the test expects this old password to be accepted.
            a.findViewById<EditText>(R.id.oldPasswordEditText).setText("secret123")
            click(a, "Update Password")
            assertTrue(waitFor { a.isFinishing })
            // Logging in directly with the new password shows the change reached the backend.
            assertEquals(200, login("pw@example.com", "newpass1"))
        }
    }

    @Test
    fun deactivateAccountEndsAtWelcome() {
        SettingsKit.signIn("deact@example.com")
        val intent = android.content.Intent(TestBackend.context, SettingsConfirmationActivity::class.java)
            .putExtra(SettingsConfirmationActivity.confirmationMethodKey, 2)
        open<SettingsConfirmationActivity>(intent) { a ->
            assertTrue(SettingsKit.clickText(a) { it == "Deactivate" })
            assertEquals(WelcomeActivity::class.java.name, waitNext(a)?.component?.className)
            // After deactivation the old credentials must be refused.
            assertEquals(401, login("deact@example.com", "secret123"))
        }
    }

    @Test
    fun deleteAccountFilesTicketThenDeactivates() {
        val id = SettingsKit.signIn("del@example.com")
        // startSupport runs before the screen opens; the filed ticket is later read from
        // RequestProvider.requests.
        SettingsKit.startSupport()
        val intent = android.content.Intent(TestBackend.context, SettingsConfirmationActivity::class.java)
            .putExtra(SettingsConfirmationActivity.confirmationMethodKey, 1)
        open<SettingsConfirmationActivity>(intent) { a ->
            assertTrue(SettingsKit.clickText(a) { it == "Delete" })
            assertEquals(WelcomeActivity::class.java.name, waitNext(a)?.component?.className)
            // The last filed request must name the user's id in its subject and carry the listed
            // tags, and the user's own API call then gets 401.
            val ticket = RequestProvider.requests.last()
            assertEquals("Delete User $id Request", ticket.subject)
            assertTrue(ticket.tags.containsAll(listOf("android", "mobile", "delete_request")))
            assertEquals(401, TestBackend.api(id, "GET", "v1/users/$id").first)
        }
    }
}
