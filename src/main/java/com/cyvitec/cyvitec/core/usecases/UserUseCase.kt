/*
 * Handles sign-out and account removal for the current user. logout removes the push token on the
 * server when both the token and the user exist, then clears preferences, the current oven, the
 * user and term status, and records the event. deactivateUser calls logout only after the repo
 * reports success. deleteUser first files a support ticket, waiting on its callbacks, and only
 * then deactivates, so a ticket that fails to file leaves the account and session untouched.
 */
package com.cyvitec.cyvitec.core.usecases

import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.CurrentOven
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.TermStatusUsecase
import com.cyvitec.cyvitec.core.CyvitecLogger
import com.cyvitec.cyvitec.core.CyvitecLoggerImpl
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.repositories.UserRepo
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.support.ZendeskStarter
import com.cyvitec.cyvitec.support.ZendeskTicket

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CompletableDeferred

import timber.log.Timber

@Singleton
class UserUseCase @Inject constructor(
    private val userRepo: UserRepo,
    private val user: CurrentUser,
    private val currentOven: CurrentOven,
    private val cyvitecPreferences: CyvitecPreferences,
    private val termStatusMap: TermStatusUsecase,
    private val zendeskStarter: ZendeskStarter,
    private val cyvitecLogger: CyvitecLogger = CyvitecLoggerImpl
) {

    suspend fun logout() {
        Timber.i("User Logged Out")
        val currentUser = user.get()
        val pushToken = cyvitecPreferences.pushToken
        // Server-side token removal needs both the token and the user id; otherwise only an error
        // is logged and sign-out continues.
        if (pushToken != null && currentUser != null) {
            userRepo.removePushToken(pushToken, currentUser.userId)
        } else {
            Timber.e("FCM: No push token on log out")
        }
        // Local clearing runs whichever token branch was taken.
        cyvitecPreferences.clearAll()
        currentOven.clear()
        user.clear()
        termStatusMap.clear()
        logFs(AnalyticEvent.UserLoggedOut)
        cyvitecLogger.logout()
    }

    suspend fun deactivateUser(): Boolean {
        Timber.d("Attempting to deactivate user")
        // With no current user nothing is sent to the repo.
        val userId = user.get()?.userId ?: return false
        val userDeleted = userRepo.deactivateUser(userId)
        // A failed deactivation skips logout, leaving the session and stored data in place.
        if (userDeleted) {
            logout()
            return true
        }
        return false
    }

    suspend fun deleteUser(): Boolean {
        Timber.d("Attempting to delete user")

        // User details are read up front, because deactivateUser later clears the current user
        // through logout.
        val currentUser = user.get() ?: return false
        val userId = currentUser.userId
        val userEmail = currentUser.email
        val commitmentStatus = currentUser.subscription.commitment

        val ticket = ZendeskTicket(
            subject = "Delete User $userId Request",
            description = "UserID: $userId\nEmail: $userEmail\nCommitment: $commitmentStatus",
            tags = listOf("delete_request")
        )

        val isTicketCreated = createZendeskTicket(ticket)

        // A failed ticket stops the flow before any deactivation.
        if (!isTicketCreated) {
            return false
        }

        // The ticket is already filed at this point, so a false result here can still leave a
        // delete request open.
        val deactivateResult = deactivateUser()
        if (!deactivateResult) {
            return false
        }
        return true
    }

    // Suspends until the success or failure callback reports the outcome
    private suspend fun createZendeskTicket(ticket: ZendeskTicket): Boolean {
        // Turns the two callbacks into one awaited result; only the first complete call sets the
        // value.
        val deferred = CompletableDeferred<Boolean>()
        zendeskStarter.createTicket(
            ticket,
            {
                deferred.complete(true)
            },
            {
                deferred.complete(false)
            })
        return deferred.await()
    }

}
