// Local stand-in for the Zendesk messaging SDK (zendesk.android.Zendesk), used because the SDK isn't served here.
package zendesk.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import zendesk.messaging.android.MessagingActivity
import zendesk.messaging.android.DefaultMessagingFactory

/**
 * The messaging entry point, set up once by [initialize].
 */
class Zendesk private constructor(val channelKey: String) {
    /** The chat with support for this channel. */
    val messaging = Messaging()

    companion object {
        private var current: Zendesk? = null

        /** The initialized instance; throws before [initialize] succeeded. */
        val instance: Zendesk
            get() = current ?: throw IllegalStateException("Zendesk is not initialized")

        /** A blank channel key fails; otherwise the instance is kept and handed to [success]. */
        fun initialize(
            context: Context,
            channelKey: String,
            success: (Zendesk) -> Unit,
            failure: (Throwable) -> Unit,
            messagingFactory: DefaultMessagingFactory? = null,
        ) {
            if (channelKey.isBlank()) {
                failure(IllegalArgumentException("Invalid channel key"))
                return
            }
            val zendesk = Zendesk(channelKey)
            current = zendesk
            success(zendesk)
        }
    }
}

/** Opens the support conversation screen. */
class Messaging internal constructor() {
    fun showMessaging(context: Context) {
        context.startActivity(
            Intent(context, MessagingActivity::class.java).apply {
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
    }
}
