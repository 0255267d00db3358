/*
 * Stores one composable lambda that draws a 20 dp filled plus icon labelled by the cd_add_meal
 * string, created once and shared by every reader.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvitec.cyvitec.R

internal object `ComposableSingletons$SmallStepperKt` {
    internal val lambda_1: @Composable () -> Unit = @Composable {
        val contentDescription = stringResource(R.string.cd_add_meal)
        Icon(
            modifier = Modifier.size(20.dp),
            imageVector = Icons.Filled.Add,
            contentDescription = contentDescription
        )
    }
}
