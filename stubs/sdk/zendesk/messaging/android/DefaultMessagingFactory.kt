// Local stand-in for the Zendesk messaging SDK (zendesk.messaging.android), used because the SDK isn't served here.
package zendesk.messaging.android

/**
 * Selects the default messaging UI when passed to Zendesk.initialize.
 */
class DefaultMessagingFactory
