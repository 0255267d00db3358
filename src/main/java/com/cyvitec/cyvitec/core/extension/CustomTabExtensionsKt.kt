/*
 * Opens a URL in a Custom Tab with the app's orange toolbar, the page title shown, sharing on and
 * fade exit animations, and can pass extra HTTP headers.
 */
package com.cyvitec.cyvitec.core.extension

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.cyvitec.cyvitec.R

fun Context.launchCustomTabUrl(url: String, headers: Bundle? = null) {
    val intent = CustomTabsIntent.Builder()
        .setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextCompat.getColor(this, R.color.cyvitec_orange))
                .build()
        )
        .setShareState(CustomTabsIntent.SHARE_STATE_ON)
        .setShowTitle(true)
        .setExitAnimations(this, android.R.anim.fade_in, android.R.anim.fade_out)
        .build()

    // The headers go onto the underlying Intent as the browser headers extra, and this must happen
    // before launchUrl reads that intent.
    headers?.let {
        intent.intent.putExtra("com.android.browser.headers", it)
    }

    intent.launchUrl(this, Uri.parse(url))
}
