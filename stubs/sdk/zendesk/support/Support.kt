// Local stand-in for the Zendesk support SDK (zendesk.support.Support), used because the SDK isn't served here.
package zendesk.support

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.core.Zendesk

/**
 * The support SDK, built on an initialized core instance.
 */
class Support private constructor() {
    var core: Zendesk? = null
        private set

    fun init(zendesk: Zendesk) {
        core = zendesk
    }

    /** The support providers; null until [init] has run. */
    fun provider(): ProviderStore? = core?.let { ProviderStore(it) }

    companion object {
        @JvmField
        val INSTANCE = Support()
    }
}

class ProviderStore internal constructor(private val core: Zendesk) {
    fun requestProvider() = RequestProvider(core)
}

/**
 * Files support requests, kept in memory; a request needs the core's identity to be set.
 */
class RequestProvider internal constructor(private val core: Zendesk) {
    fun createRequest(request: CreateRequest, callback: ZendeskCallback<Request>?) {
        if (core.identity == null) {
            callback?.onError(ErrorResponse("No identity set"))
            return
        }
        val created = Request(
            id = (requests.size + 1).toString(),
            subject = request.subject,
            description = request.description,
            tags = request.tagList.toList()
        )
        requests.add(created)
        callback?.onSuccess(created)
    }

    companion object {
        /** Every request filed in this process, oldest first. */
        val requests = mutableListOf<Request>()
    }
}

/** What the app fills in to file a request. */
class CreateRequest {
    var subject: String? = null
    var description: String? = null
    internal val tagList = mutableListOf<String>()

    fun setTags(tags: List<String>) {
        tagList.clear()
        tagList.addAll(tags)
    }
}

/** A filed request. */
data class Request(val id: String, val subject: String?, val description: String?, val tags: List<String>)
