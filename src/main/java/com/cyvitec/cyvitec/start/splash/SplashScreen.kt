/*
 * Draws the splash layout in Compose: a logo centred in a full-screen box, with a version label
 * pinned to the bottom centre. The label reads its values from BuildConfig, so it shows the name
 * and code of the running build.
 */
package com.cyvitec.cyvitec.start.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyvitec.cyvitec.BuildConfig
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme

/**
 * Compose UI for the [SplashActivity]. Pretty basic, but enough for version, name, and
 * logo at the center.
 */
@Composable
fun SplashUi() {
    CyvitecTheme {
        Box(modifier = Modifier.fillMaxSize()) {
            // The image is full width and 240 dp tall. Because padding comes after the size, the
            // 32 dp side padding shrinks the image inside that area instead of adding to it.
            Image(
                painter = painterResource(id = R.drawable.splashscreen_cyvitec),
                contentDescription = stringResource(id = R.string.cyvitec_logo_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(240.dp)
                    .align(Alignment.Center)
                    .padding(horizontal = 32.dp)
            )
            // Aligned through the Box scope, so the label sits over the bottom of the screen no
            // matter how the image is placed.
            AppVersionView(Modifier.align(Alignment.BottomCenter))
        }
    }
}

/**
 * Static label for the app version running as a debug value.
 */
@Composable
fun AppVersionView(modifier: Modifier = Modifier) {
    // Fills the app_version string with the version name, then the version code. The 16 dp padding
    // is applied before the navigation bar inset, so the two add up and the label stays clear of
    // the bar.
    Text(
        text = stringResource(id = R.string.app_version, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE),
        modifier = modifier
            .padding(16.dp)
            .navigationBarsPadding(),
        textAlign = TextAlign.Center
    )
}
