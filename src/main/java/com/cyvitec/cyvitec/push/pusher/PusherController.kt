/*
 * Receives live oven status over Pusher and passes each stateChanged update to the statusChanged
 * callback. When it is built, it starts a coroutine that reads the current oven. For Gen2 or
 * AirVala makes, that coroutine opens one client subscribed to the oven's agent channel. Clients
 * are kept in openPushers so that disconnectAll and reconnectAll can act on them. As a lifecycle
 * observer, reconnectAll runs on ON_RESUME, but disconnectAll empties the list, so a later resume
 * reconnects nothing.
 */
package com.cyvitec.cyvitec.push.pusher

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.google.gson.Gson
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.ChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.CurrentOven
import com.cyvitec.cyvitec.models.OvenMake
import com.cyvitec.cyvitec.oven.MiniStatusUpdate
import com.cyvitec.cyvitec.oven.OvenStatus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import timber.log.Timber

class PusherController(context: Context, scope: CoroutineScope, private val currentOven: CurrentOven, private val statusChanged: (OvenStatus) -> Unit): LifecycleObserver {
    private val miniCluster = context.getString(R.string.PUSHER_CLUSTER);
    private val miniKey = context.getString(R.string.PUSHER_KEY);
    /**
     * The init coroutine fills this list, so it may still be empty right after construction.
     */
    private val openPushers = mutableListOf<Pusher>()

    private val connectionEventListener: ConnectionEventListener = ConnectionEventListenerImpl()

    init {
        scope.launch {
            // With no current oven, no client is created.
            val oven = currentOven.get() ?: return@launch

            when (oven.make) {
                OvenMake.Gen2, OvenMake.AirVala -> {
                    // These makes need cyvitecOvenInfo, and a null value throws inside the
                    // coroutine.
                    createMiniClient(oven.cyvitecOvenInfo!!.agentid)
                }
                else -> {}
            }
        }
    }

    fun disconnectAll() {
        Timber.d("Pusher-disconnect-all")
        openPushers.forEach {
            // Only clients that are not already disconnected or disconnecting are told to
            // disconnect. Every client is then dropped from the list.
            if (listOf(ConnectionState.DISCONNECTED, ConnectionState.DISCONNECTING).none { s -> s == it.connection.state }) {
                it.disconnect()
            }
        }

        openPushers.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun reconnectAll() {
        Timber.d("Pusher-reconnect-all")
        openPushers.forEach {
            // Only fully disconnected clients connect again. Clients that are connecting or
            // connected are left alone.
            if (it.connection.state == ConnectionState.DISCONNECTED) {
                it.connect()
            }
        }
    }

    private fun createMiniClient(agentId: String) {
        Timber.d("Pusher-build-mini-client")
        val channelListener: ChannelEventListener = object : ChannelEventListener {
            override fun onSubscriptionSucceeded(channelName: String?) {
                Timber.d("Pusher-subscribed: $channelName")
            }

            override fun onEvent(event: PusherEvent?) {
                if (event == null) return

                Timber.d("Pusher- ${event.channelName} -> ${event.eventName} -> ${event.data}")

                // Only stateChanged carries a status. Its data is parsed as MiniStatusUpdate, and
                // its ovenStatus is passed on.
                if (event.eventName == "stateChanged") {
                    val ovenMessage = Gson().fromJson(event.data, MiniStatusUpdate::class.java)

                    statusChanged(ovenMessage.ovenStatus)
                }
                else {
                    Timber.d("Pusher-Unknown event: ${event.eventName}")
                }
            }

            override fun onError(message: String?, e: Exception?) {
                Timber.d("Pusher-subscribe-error: $message")
            }
        }

        // The server set in the preferences (a local one) wins over the key's cluster.
        val preferences = currentOven.cyvitecPreferences
        // A preferences host uses the configured WebSocket port without TLS.
        val options = preferences.pusherHost?.let { host ->
            PusherOptions().setHost(host).setWsPort(preferences.pusherPort).setUseTLS(false)
        } ?: PusherOptions().setCluster(miniCluster)
        val pusher = Pusher(miniKey, options)
        // One shared listener receives every connection state change.
        pusher.connect(connectionEventListener, ConnectionState.ALL)
        // The same listener handles subscription callbacks and is bound to stateChanged on the
        // returned channel.
        pusher.subscribe("impPub-$agentId", channelListener)
            .bind("stateChanged", channelListener)
        // The list is what lets disconnectAll and reconnectAll reach this client.
        openPushers.add(pusher)
    }
}
