/*
 * Closed set of actions a push or button can trigger, each with a title and id. The parser picks a
 * subtype by identifier and fills its fields from JSON, and NoAction stands in whenever nothing
 * valid is found.
 */
package com.cyvitec.cyvitec.push.leverator

sealed class LeveratorAction {
    abstract val title: String
    abstract val id: String

    data class WebViewAction(
        override val id: String,
        override val title: String,
        val body: String,
        val contained: Boolean,
        val urlString: String?,
        val headers: Map<String, String>? = emptyMap()
    ) : LeveratorAction()

    data class NavigationAction(
        override val id: String,
        override val title: String,
        val body: String,
        val viewControllerIdentifier: String? = null,
        val storyboardName: String? = null
    ) : LeveratorAction()

    /**
     * Title is not a constructor parameter, so every RefreshData reports an empty title.
     */
    data class RefreshData(
        override val id: String = "",
        val dataKey: String,
        val metaData: Map<String, String>?
    ) : LeveratorAction() {
        override val title: String = ""
    }

    data class DirectUrlAction(
        override val title: String,
        override val id: String,
        val body: String,
        val method: String,
        val url: String?,
        val headers: Map<String, String>
    ) : LeveratorAction()

    /**
     * Singleton with empty title and id, returned for null input, unknown identifiers or a missing
     * "action" object.
     */
    object NoAction : LeveratorAction() {
        override val title: String = ""
        override val id: String = ""
    }
}
