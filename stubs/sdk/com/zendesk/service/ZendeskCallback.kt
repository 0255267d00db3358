// Local stand-in for the Zendesk SDK's callback types (com.zendesk.service), used because the SDK isn't served here.
package com.zendesk.service

/** Receives the outcome of a Zendesk call. */
abstract class ZendeskCallback<T> {
    abstract fun onSuccess(result: T)
    abstract fun onError(errorResponse: ErrorResponse?)
}

/** Why a Zendesk call failed. */
class ErrorResponse(val reason: String)
