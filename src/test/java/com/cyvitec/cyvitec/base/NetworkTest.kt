/*
 * Checks that every Retrofit service BaseServices builds reaches the test backend, using the URL
 * taken from the environment setting. The login service is tested separately for sign-up, log-in
 * and password reset, and for failures that carry the status code together with the backend's
 * HttpError message. The last test changes the token stored in the shared prefs between calls and
 * watches how v1 requests react. Tests that need a user call signIn, the others only pointApp, and
 * both happen before BaseServices is built.
 */
package com.cyvitec.cyvitec.base

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.api.toJWT
import com.cyvitec.cyvitec.models.network.CreateUserRequest
import com.cyvitec.cyvitec.models.network.LoginRequest
import com.cyvitec.cyvitec.start.LoginApiService
import com.slack.eithernet.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The app's Retrofit services, built as NetworkModule builds them, against the backend via the environment setting. */
@RunWith(AndroidJUnit4::class)
class NetworkTest {

    @Test
    fun everyServiceReachesTheBackendThroughTheEnvironmentSetting() = runBlocking {
        val userId = TestBackend.signIn()
        val s = BaseServices()
        // A fresh user has no ovens. The cached services are only checked for Success because
        // their content is not asserted.
        assertTrue(s.v0.getAllUserOvens(userId).value().isEmpty())
        assertTrue(s.v0Cache.getRegistrationMethods() is ApiResult.Success)
        assertEquals(userId, s.v1.getUserInfo(userId).value().userId)
        assertTrue(s.v1Cache.getReviewChips() is ApiResult.Success)
        assertTrue(s.v2.getMenuSelections(userId, "menu-1001-1").value().listingsSelected.isEmpty())
        assertTrue(s.cdn.getFeatureFlags() is ApiResult.Success)
        assertTrue(s.cdnCache.getLegalPolicies().value().isNotEmpty())
        assertEquals("st-1001-1", s.menu.getMenuComponents("st-1001-1", userId).value().subTermID)
    }

    @Test
    fun signUpLogInAndResetPassword() = runBlocking {
        // No signed-in user is needed here, only the backend address.
        TestBackend.pointApp()
        val login = BaseServices().login
        // nanoTime makes the address unique on every run, so createUser does not fail with the 409
        // UserExists checked in the next test.
        val email = "new${System.nanoTime()}@example.com"
        val created = login.createUser(CreateUserRequest("Robin", email, "pa55word")).value()
        // The returned token is a JWT whose userId claim matches the created user, and the token
        // from logging in below carries the same claim.
        assertEquals(created.user.id, created.token.toJWT()!!.getClaim("userId").asInt())
        val token = login.getToken(LoginRequest(email, "pa55word")).value().token
        assertEquals(created.user.id, token.toJWT()!!.getClaim("userId").asInt())
        assertTrue(login.resetPassword(LoginApiService.ResetPasswordRequest(email)) is ApiResult.Success)
    }

    @Test
    fun signInErrorsCarryTheBackendMessage() = runBlocking {
        TestBackend.pointApp()
        val login = BaseServices().login
        val email = "taken${System.nanoTime()}@example.com"
        // The account is created directly on the server, so the email is already taken when
        // createUser is called below.
        TestBackend.server.createAccount(email, "pa55word", "Robin")
        // The cast throws for any result other than an HttpFailure. The message is null when the
        // error body is not an HttpError.
        fun ApiResult<*, *>.failure() = (this as ApiResult.Failure.HttpFailure<*>).let { it.code to (it.error as? com.cyvitec.cyvitec.models.network.HttpError)?.message }
        assertEquals(404 to "UserNotFound", login.getToken(LoginRequest("nobody@example.com", "x")).failure())
        assertEquals(401 to "UnauthorizedRequest", login.getToken(LoginRequest(email, "wrong")).failure())
        assertEquals(409 to "UserExists", login.createUser(CreateUserRequest("Robin", email, "x")).failure())
        // Only the status code is checked for an unknown email on reset.
        assertEquals(404, login.resetPassword(LoginApiService.ResetPasswordRequest("nobody@example.com")).failure().first)
    }

    @Test
    fun expiredTokenIsRefreshedAndABadOrMissingOneIsRefused() = runBlocking {
        val userId = TestBackend.signIn()
        val s = BaseServices()
        // The token expires 60 seconds ago. The expiry is given in epoch seconds, hence the
        // division by 1000.
        val expired = TestBackend.server.issueToken(userId, System.currentTimeMillis() / 1000 - 60)
        // The client was built from this same prefs, so the next request sends the expired token.
        s.prefs.jwtToken = expired
        assertEquals(userId, s.v1.getUserInfo(userId).value().userId)
        // The call succeeds and prefs now hold a different token with a future expiry, which shows
        // the expired one was replaced.
        assertNotEquals(expired, s.prefs.jwtToken)
        assertTrue(s.prefs.jwtToken.toJWT()!!.expiresAt!!.time > System.currentTimeMillis())

        s.prefs.jwtToken = "not-a-token"
        // A malformed token is not replaced: the request is refused with 401.
        assertEquals(401, (s.v1.getUserInfo(userId) as ApiResult.Failure.HttpFailure<*>).code)
        s.prefs.jwtToken = null
        // With no token the call ends as a NetworkFailure, not an HttpFailure, so no status code
        // is available.
        assertTrue(s.v1.getUserInfo(userId) is ApiResult.Failure.NetworkFailure)
    }
}
