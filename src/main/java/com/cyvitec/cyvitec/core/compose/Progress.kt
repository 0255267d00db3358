/*
 * Shows a centered circular progress indicator in the app's orange with a caption below it; the
 * full-screen variant fills the available space with 16dp padding and reuses the same column
 * layout.
 */
package com.cyvitec.cyvitec.core.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyvitec.cyvitec.core.compose.theme.CyvitecOrange

@Composable
fun FullScreenLoadingSpinner(text: String = "") {
    LoadingSpinner(
        Modifier
            .fillMaxSize()
            .padding(16.dp),
        text = text,
    )
}

@Composable
fun LoadingSpinner(modifier: Modifier = Modifier, text: String = "") {
        Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(color = CyvitecOrange)
            // An empty caption still takes its 16dp top padding, so space remains below the
            // spinner.
            Text(text, modifier = Modifier.padding(top = 16.dp))
    }
}
