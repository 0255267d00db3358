/*
 * Holds one reusable composable lambda that shows the comments_label string resource as Text in
 * the caption style of cyvitecTypography.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography

@Suppress("PropertyName")
internal object `ComposableSingletons$FeedbackComponentKt` {
    @JvmStatic
    var `lambda-1`: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(id = R.string.comments_label),
            style = cyvitecTypography.caption
        )
    }
}
