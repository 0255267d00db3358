/*
 * Screen states: loading, no tokens, or a list of tokens.
 */
package com.cyvitec.cyvitec.settings.qamode.pushtokens

sealed class PushTokenState {
  data class ShowContent(val tokens: List<PushToken>) : PushTokenState()
  object Loading : PushTokenState()
  object Empty : PushTokenState()
}
