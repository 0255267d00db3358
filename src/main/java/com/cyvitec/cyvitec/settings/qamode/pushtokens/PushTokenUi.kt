/*
 * Renders the model's state: a centred spinner while loading, a short text when there are no
 * tokens, or a scrolling list of rows with the device id above the token. Delete calls the model
 * with that row's token object. The list changes only when the model publishes a new state.
 */
package com.cyvitec.cyvitec.settings.qamode.pushtokens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography

/**
 * The user's push tokens, one row per device, each with a delete button.
 */
@Composable
fun PushTokenUi(model: PushTokenViewModel) {
  // Reading state.value during composition subscribes to it, so each new state redraws the screen.
  // A state that matches no branch draws nothing.
  when (val state = model.state.value) {
    PushTokenState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
      CircularProgressIndicator()
    }
    PushTokenState.Empty -> Text(text = "No push tokens", modifier = Modifier.padding(16.dp))
    is PushTokenState.ShowContent -> LazyColumn(modifier = Modifier.fillMaxSize()) {
      // No key is given, so the list tracks rows by position.
      items(state.tokens) { token ->
        Row(
          modifier = Modifier.fillMaxWidth().padding(16.dp),
          verticalAlignment = Alignment.CenterVertically
        ) {
          // weight(1f) lets the two texts take the width left over after the icon button.
          Column(modifier = Modifier.weight(1f)) {
            Text(text = token.deviceId, style = cyvitecTypography.h4)
            Text(text = token.token, style = cyvitecTypography.body2)
          }
          IconButton(onClick = { model.deleteToken(token) }) {
            Icon(Icons.Filled.Delete, contentDescription = "Delete")
          }
        }
      }
    }
  }
}
