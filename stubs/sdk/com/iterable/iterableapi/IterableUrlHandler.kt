// Local stand-in for the Iterable Android SDK (com.iterable.iterableapi), used because the SDK isn't served here.
package com.iterable.iterableapi

import android.net.Uri

/** The app's handler for urls in Iterable messages; true means the app handled the url. */
interface IterableUrlHandler {
    fun handleIterableURL(uri: Uri, actionContext: IterableActionContext): Boolean
}

/** Where an opened url came from: a push or an in-app message. */
class IterableActionContext(val source: String)
