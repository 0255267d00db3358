/*
 * Pairs a device identifier with its push token string.
 */
package com.cyvitec.cyvitec.settings.qamode.pushtokens

data class PushToken(
  val deviceId: String,
  val token: String
)
