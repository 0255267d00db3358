/*
 * Holds one stored composable lambda that shows ConnectOvenBanner with 16 dp vertical padding and
 * the fixed arguments "settings" and "3".
 */
package com.cyvitec.cyvitec.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyvitec.cyvitec.core.compose.ConnectOvenBanner

internal object ComposableSingletonsSettingsFragmentKt {
  internal val lambda1: @Composable () -> Unit = {
    ConnectOvenBanner("settings", "3", Modifier.padding(vertical = 16.dp))
  }
}
