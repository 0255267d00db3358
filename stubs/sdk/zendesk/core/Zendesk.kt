// Local stand-in for the Zendesk core SDK (zendesk.core.Zendesk), used because the SDK isn't served here.
package zendesk.core

import android.content.Context

/**
 * Holds the support account settings and the user's identity.
 */
class Zendesk private constructor() {
    var url: String? = null
        private set
    var appId: String? = null
        private set
    var clientId: String? = null
        private set
    var identity: Identity? = null
        private set

    fun init(context: Context, url: String, appId: String, clientId: String) {
        this.url = url
        this.appId = appId
        this.clientId = clientId
    }

    fun setIdentity(identity: Identity) {
        this.identity = identity
    }

    companion object {
        @JvmField
        val INSTANCE = Zendesk()
    }
}
