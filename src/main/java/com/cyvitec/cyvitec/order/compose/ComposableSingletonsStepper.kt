/*
 * Stores two composable lambdas, each built once. The first draws a filled plus icon labelled by
 * cd_add_meal, and the second calls NoSelectionContent.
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

internal object `ComposableSingletons$StepperKt` {
    internal val lambda_1: @Composable () -> Unit = @Composable {
        val contentDescription = stringResource(R.string.cd_add_meal)
        Icon(
            modifier = Modifier.size(24.dp),
            imageVector = Icons.Filled.Add,
            contentDescription = contentDescription
        )
    }

    internal val lambda_2: @Composable () -> Unit = @Composable {
        NoSelectionContent()
    }
}
