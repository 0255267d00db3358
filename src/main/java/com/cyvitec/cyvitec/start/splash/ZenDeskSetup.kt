/*
 * Sets up two support SDKs from resource strings: first the messaging SDK, whose success or
 * failure is only logged, then the core support SDK, which gets an anonymous identity and then
 * backs Support. Nothing runs if the context has already been collected.
 */
package com.cyvitec.cyvitec.start.splash

import android.content.Context
import com.cyvitec.cyvitec.R
import java.lang.ref.WeakReference
import timber.log.Timber
import zendesk.android.Zendesk
import zendesk.core.AnonymousIdentity
import zendesk.messaging.android.DefaultMessagingFactory
import zendesk.support.Support

class ZenDeskSetup(private val contextRef: WeakReference<Context>) {

    fun initZenDesk() {
        val context = contextRef.get() ?: return

        Zendesk.initialize(
            context,
            context.getString(R.string.ZENDESK_CHANNEL_KEY),
            { _ ->
                Timber.i("Zendesk Initialization successful")
            },
            { error ->
                Timber.e("Zendesk Initialization failed, error: $error")
            },
            DefaultMessagingFactory(),
        )

        // Core init must come before setIdentity and Support.init, because both use this instance.
        zendesk.core.Zendesk.INSTANCE.init(
            context,
            "https://support-desk.example",
            context.getString(R.string.ZENDESK_APP_ID),
            context.getString(R.string.ZENDESK_CLIENT_ID),
        )

        zendesk.core.Zendesk.INSTANCE.setIdentity(
            AnonymousIdentity.Builder().build(),
        )

        Support.INSTANCE.init(
            zendesk.core.Zendesk.INSTANCE,
        )
    }
}
