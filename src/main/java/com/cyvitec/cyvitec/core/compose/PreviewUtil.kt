/*
 * Wraps preview content in the app theme and a Surface, and installs one Coil image loader that
 * draws a solid red drawable for placeholder, error and fallback, so images in previews show as a
 * colored block. The same loader is passed down through LocalImageLoader and also set as Coil's
 * global default.
 */
package com.cyvitec.cyvitec.core.compose

import android.graphics.drawable.ColorDrawable
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import coil.Coil
import coil.ImageLoader
import coil.compose.LocalImageLoader
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme

@Composable
fun CyvitecThemePreview(content: @Composable() (() -> Unit)) {
    CyvitecTheme {
        Surface {
            // create stable ImageLoader for Coil
            val context = LocalContext.current
            val placeHolderColor = ColorDrawable(context.getColor(android.R.color.holo_red_dark))
            // The loader is built only on first composition; on later passes the drawable created
            // above goes unused and the global loader is not replaced by a new one.
            val imageLoader = remember {
                ImageLoader.Builder(context)
                    .placeholder(placeHolderColor)
                    .error(placeHolderColor)
                    .fallback(placeHolderColor)
                    .build()
            }

            // update the default global Coil ImageLoader as well so that Coil.imageLoader(context) returns the preview image loader
            Coil.setImageLoader(imageLoader)

            CompositionLocalProvider(LocalImageLoader provides imageLoader) {
                content()
            }
        }
    }
}
