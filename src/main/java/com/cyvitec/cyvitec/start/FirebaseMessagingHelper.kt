/*
 * Suspending lookup of the device push token, null when none is obtained.
 */
package com.cyvitec.cyvitec.start

interface FirebaseMessagingHelper {
    suspend fun getToken(): String?
}
