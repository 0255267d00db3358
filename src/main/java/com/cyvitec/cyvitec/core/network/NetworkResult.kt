/*
 * Represents a call's outcome as Success with data or as Error with a throwable. Http is an Error
 * that also carries an optional parsed HTTP error body.
 */
package com.cyvitec.cyvitec.core.network

import com.cyvitec.cyvitec.models.network.HttpError

sealed class NetworkResult<out R> {

    open class Error<out R>(val throwable: Throwable) : NetworkResult<R>()
    data class Http<out R>(val httpError: HttpError?, private val _throwable: Throwable) :
        Error<R>(_throwable)

    data class Success<out R>(val data: R) : NetworkResult<R>()
}
