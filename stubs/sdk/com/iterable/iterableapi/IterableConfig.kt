// Local stand-in for the Iterable Android SDK (com.iterable.iterableapi), used because the SDK isn't served here.
package com.iterable.iterableapi

class IterableConfig private constructor(
    val urlHandler: IterableUrlHandler?,
    val pushIntegrationName: String?,
    val allowedProtocols: Array<String>,
    val autoPushRegistration: Boolean,
) {
    class Builder {
        private var urlHandler: IterableUrlHandler? = null
        private var pushIntegrationName: String? = null
        private var allowedProtocols: Array<String> = emptyArray()
        private var autoPushRegistration = true

        fun setUrlHandler(handler: IterableUrlHandler) = apply { urlHandler = handler }
        fun setPushIntegrationName(name: String) = apply { pushIntegrationName = name }
        fun setAllowedProtocols(protocols: Array<String>) = apply { allowedProtocols = protocols }
        fun setAutoPushRegistration(enabled: Boolean) = apply { autoPushRegistration = enabled }
        fun build() = IterableConfig(urlHandler, pushIntegrationName, allowedProtocols, autoPushRegistration)
    }
}
