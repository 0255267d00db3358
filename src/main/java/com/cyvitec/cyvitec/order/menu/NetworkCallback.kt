/*
 * Single-method callback invoked when a network call completes.
 */
package com.cyvitec.cyvitec.order.menu

interface NetworkCallback {
    fun onNetworkCallCompleted()
}
