/*
 * Draws a shimmering skeleton of a meal card while meal data loads: a 5:4 image block followed by
 * two text-height bars, all built from one shared placeholder modifier. MealsLoading wraps the
 * skeleton in CyvitecTheme, while PreveiwMeal repeats the same layout without that wrapper for
 * previews.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.cyvitec.cyvitec.core.compose.animation.ryansCurve
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews

@Composable
fun MealsLoading() {
    CyvitecTheme {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Modifier order matters here: padding comes first so the 8dp top gap stays outside
            // the drawn area, and clip comes before placeholder so the grey fill and shimmer get
            // 8dp rounded corners. The shimmer tween runs for 2000 ms after a 100 ms delay and
            // restarts from the beginning on each cycle.
            val mod = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(8.dp))
                .placeholder(
                    visible = true,
                    color = Color(0xFFEBEBEB),
                    highlight = PlaceholderHighlight.shimmer(Color.LightGray, animationSpec = infiniteRepeatable(animation = tween(2000,100, easing =
                    ryansCurve), repeatMode = RepeatMode.Restart))
                )
            // With fillMaxWidth, aspectRatio sets the height to four fifths of the width, so a
            // 360dp-wide column gives a 288dp-tall image block.
            Box(
                modifier = mod.aspectRatio(5f / 4f)
            )
            // The always-visible placeholder covers the text, which only gives this bar the line
            // height of the h2 style; the next bar takes the line height of body1.
            Text("Loading", modifier = mod, style = cyvitecTypography.h2)
            Text("Loading", modifier = mod, style = cyvitecTypography.body1)
        }
    }
}

@LightAndDarkPreviews
@Composable
fun PreveiwMeal() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Same modifier as in MealsLoading, so any change to the skeleton has to be copied here by
        // hand to keep the preview accurate.
        val mod = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(8.dp))
            .placeholder(
                visible = true,
                color = Color(0xFFEBEBEB),
                highlight = PlaceholderHighlight.shimmer(Color.LightGray, animationSpec = infiniteRepeatable(animation = tween(2000,100,
                    easing = ryansCurve), repeatMode = RepeatMode.Restart))
            )
        Box(
            modifier = mod.aspectRatio(5f / 4f)
        )
        Text("Loading", modifier = mod, style = cyvitecTypography.h2)
        Text("Loading", modifier = mod, style = cyvitecTypography.body1)
    }
}
