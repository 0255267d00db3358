/*
 * Receives Firebase push messages and device token updates, handing each message to the Iterable
 * SDK before routing it one of three ways. A message carrying a payload id is looked up on the
 * server in a background coroutine, then may show a notification, clear cached responses named by
 * its refresh actions, log an analytic event and be saved through the repository. A message with a
 * notification block is shown as a plain local notification. A message with only Iterable data can
 * open the splash screen straight away for a star-rating prompt. New tokens are stored in
 * preferences and sent to the server once a user is loaded.
 */
package com.cyvitec.cyvitec.push

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.iterable.iterableapi.IterableFirebaseMessagingService
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.LeveratorApiService
import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.api.V0CacheApiService
import com.cyvitec.cyvitec.api.clearCacheForUrl
import com.cyvitec.cyvitec.api.nukeCache
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.extension.contains
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.network.PushTokenRequest
import com.cyvitec.cyvitec.push.leverator.LeaveratorPush
import com.cyvitec.cyvitec.push.leverator.LeveratorAction
import com.cyvitec.cyvitec.push.leverator.LeveratorActionDeseralizer
import com.cyvitec.cyvitec.push.leverator.toDb
import com.cyvitec.cyvitec.repositories.LeveratorPushRepo
import com.cyvitec.cyvitec.start.splash.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt generates the Hilt_PushService base, which extends FirebaseMessagingService and assigns the
 * lateinit fields below; reading one before injection throws UninitializedPropertyAccessException.
 */
@AndroidEntryPoint(FirebaseMessagingService::class)
class PushService : Hilt_PushService() {

    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences

    @Inject
    lateinit var cyvitecApiService: CyvitecApiService

    @Inject
    lateinit var leveratorApiService: LeveratorApiService

    @Inject
    lateinit var leveratorPushRepo: LeveratorPushRepo

    @Inject
    lateinit var v0CacheApiService: V0CacheApiService

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others launched in
     * serviceScope; they start on the main dispatcher.
     */
    private val serviceJob = SupervisorJob()
    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)
    /**
     * Used both by the notification builder and by createNotificationChannel, so notifications
     * post into the channel that is registered.
     */
    private val channelId = "cyvitec-leverator"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notification = remoteMessage.notification
        val data = remoteMessage.data

        Timber.d("FCM: data: $data")
        Timber.d("FCM: Notification: T: ${notification?.title} B: ${notification?.body}")

        // Iterable sees every message, whichever branch below runs afterwards.
        IterableFirebaseMessagingService.handleMessageReceived(this, remoteMessage)
        val mayBeLeveratorPayloadId = data["payloadID"]
        val mayBeItblDeepLink = data[ITERABLE_DATA_KEY]
        // Branches are exclusive in this order: a message with both payloadID and a notification
        // block only takes the Leverator path, so its FCM title and body are not shown here.
        if(mayBeLeveratorPayloadId != null) {
            handleLeveratorPush(mayBeLeveratorPayloadId)
        } else if (notification != null) {
            sendNotification(notification)
        } else if (mayBeItblDeepLink != null) {
            handleStarRatingPromptNotification(this, remoteMessage)
        }
    }

    private fun handleStarRatingPromptNotification(context: Context, message: RemoteMessage) {
        val itbl = message.data[ITERABLE_DATA_KEY]
        val uri = message.data[ITERABLE_URI]
        // Any other Iterable data is ignored here, leaving it to the Iterable handler above.
        if (itbl != null && itbl.contains(START_RATING_PROMPT)) {
            val collapse = Intent(context, SplashActivity::class.java)
            // With no uri the intent carries no data and SplashActivity opens plainly.
            collapse.data = uri?.let { Uri.parse(it) }
            // FLAG_IMMUTABLE satisfies the mutability flag that API 31+ requires on
            // PendingIntents.
            val pending = PendingIntent.getActivity(
                context,
                0,
                collapse,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Starts the activity at once; no notification is posted for this case.
            pending.send()
        }
    }

    private fun handleLeveratorPush(leveratorPayloadId: String) {
        Timber.i("Loading Push Data $leveratorPayloadId")
        // A logged-out user's payload is dropped without fetching it.
        if (cyvitecPreferences.jwtToken == null) {
            Timber.i("User Logged out, did not get message")
            return
        }

        serviceScope.launch {
            // A failed fetch ends the coroutine, so nothing is shown, refreshed, logged or stored.
            val leveratorPush = fetchLeveratorPayload(leveratorPayloadId) ?: return@launch
            // The notification is shown before caches are cleared and the push is written to the
            // database.
            sendNotification(leveratorPush)
            checkRefreshData(leveratorPush)
            logFs(AnalyticEvent.ReceivesLeverator(leveratorPush.id))

            leveratorPushRepo.insertLeveratorPush(leveratorPush.toDb())
        }
    }

    /**
     * Grab the data from cyvitec servers that we need
     */
    private suspend fun fetchLeveratorPayload(leveratorPayloadId: String): LeaveratorPush? {
        // Every non-Success ApiResult, whatever its failure kind, becomes null.
        return when (val response = leveratorApiService.getLeveratorPayload(leveratorPayloadId)) {
            is ApiResult.Success -> response.value

            else -> {
                Timber.e("Bad Leverator Data for $leveratorPayloadId")
                null
            }
        }
    }

    /**
     * Possibly execute one of the pre-canned actions like nuke caches
     */
    private fun checkRefreshData(pushData: LeaveratorPush) {
        // The custom deserializer lets each JSON entry become the matching LeveratorAction
        // subtype.
        val gson = GsonBuilder()
            .registerTypeAdapter(
                LeveratorAction::class.java,
                LeveratorActionDeseralizer()
            )
            .create()

        val actions: List<LeveratorAction> = gson.fromJson(
            pushData.actions,
            object : TypeToken<List<LeveratorAction?>?>() {}.type
        )

        val refreshData = mutableListOf<LeveratorAction.RefreshData>()
        for (action in actions) {
            // The type check also skips null entries, which the token's nullable element type
            // allows.
            if (action is LeveratorAction.RefreshData) {
                refreshData.add(action)
            }
        }

        for (refresh in refreshData) {
            refreshForKey(refresh)
        }
    }

    private fun refreshForKey(refreshData: LeveratorAction.RefreshData) {
        if (!refreshData.dataKey.isNullOrBlank()) {
            Timber.i("Refresh for key ${refreshData.dataKey}")
        }

        // Each dataKey names a cached URL fragment to clear; keys not listed are passed through as
        // the fragment itself.
        when (refreshData.dataKey) {
            "filters" -> clearCacheForUrl(this, "filters/meals")
            "vendors" -> clearCacheForUrl(this, "thirdPartyVendors")
            "reviewChips" -> clearCacheForUrl(this, "cookablereviewchips")
            "assistRecipes" -> clearCacheForUrl(this, "assist/recipes.json")
            "sts" -> clearCacheForUrl(this, "sts")
            "meal" -> {
                // Example: metaData mealId 42 clears "meals/42"; without mealId nothing is
                // cleared.
                refreshData.metaData?.get("mealId")?.let {
                    clearCacheForUrl(this, "meals/$it")
                }
            }
            "subscriptionTypePath" -> clearCacheForUrl(this, "subscriptionTypes")
            "nukeCache" -> nukeCache(this)
            else -> {
                clearCacheForUrl(this, refreshData.dataKey)
            }
        }
    }

    // Only shows user pop up if acting on push data
    private fun sendNotification(pushData: LeaveratorPush) {
        // Needs showPopUp plus a non-null, non-blank title and body; missing either one means no
        // notification.
        if (!pushData.showPopUp) {
            return
        }

        val title = pushData.title ?: return
        val body = pushData.body ?: return

        if (title.isNotBlank() && body.isNotBlank()) {
            sendLocalNotification(title, body)
        }
    }

    // plain old boring notification
    private fun sendNotification(notification: RemoteMessage.Notification) {
        val title = notification.title
        val body = notification.body

        // Shows if either part has text; for title "Hi" and null body the notification gets "Hi"
        // and "".
        if (title.isNullOrBlank() && body.isNullOrBlank()) {
            return
        }

        sendLocalNotification(title ?: "", body ?: "")
    }

    private fun sendLocalNotification(title: String, body: String) {
        val context = baseContext

        // POST_NOTIFICATIONS is a runtime permission only from API 33; below that it is granted at
        // install, so it counts as granted.
        val permissionGranted = if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }

        val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()

        // Both the app-level switch and the permission are needed; otherwise the message is only
        // logged.
        if (!(enabled && permissionGranted)) {
            Timber.w("FCM: Disabled - permissionGranted: $permissionGranted, enabled: $enabled")
            Timber.i("FCM: Intended Message $title $body")
            return
        }

        val intent = Intent(this, SplashActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentTitle(title)
            .setContentText(body)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        // Runs before every notify; registering the same channel id again is allowed, so the
        // channel exists before the first post.
        createNotificationChannel()

        // The fixed id 0 means each new notification replaces one still on screen.
        with(NotificationManagerCompat.from(context)) {
            // notificationId is a unique int for each notification that you must define
            notify(0, builder.build())
        }
    }

    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "CyvitecUpdates"
            val descriptionText = "Pushes with info about Cyvitec."
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, name, importance).apply {
                description = descriptionText
            }
            // Register the channel with the system
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * The token is saved and sent first, then Iterable is told to refresh its own copy.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        updateToken(token)
        IterableFirebaseMessagingService.handleTokenRefresh()
    }

    private fun updateToken(newToken: String) {
        Timber.d("Got-Token")
        Timber.i("FCM: Got New push token for device")

        val data = PushTokenRequest.forOneToken(newToken)
        // Saved even when no user is loaded yet, so the newest token is kept locally.
        cyvitecPreferences.pushToken = newToken

        // Only a loaded user gets the token uploaded, using the id read from preferences inside
        // the coroutine.
        if (cyvitecPreferences.hasLoadedUser()) {
            Timber.i("FCM: Setting New push token on user")

            serviceScope.launch {
                val useId = cyvitecPreferences.userId()
                cyvitecApiService.putPushToken(useId, data)
            }
        }
    }
}
