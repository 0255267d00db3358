/*
 * Builds a LazyColumn with 40 dp between entries, holding an empty item, eleven PreveiwMeal items
 * and another empty item. The item lambdas take a LazyItemScope receiver, as item content
 * requires.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Suppress("PropertyName")
internal object `ComposableSingletons$LoadingScreenKt` {
    @JvmStatic
    var `lambda-1`: @Composable LazyItemScope.() -> Unit = @Composable {
        /* Intentionally blank */
    }

    @JvmStatic
    var `lambda-2`: @Composable LazyItemScope.() -> Unit = @Composable {
        PreveiwMeal()
    }

    @JvmStatic
    var `lambda-3`: @Composable LazyItemScope.() -> Unit = @Composable {
        /* Intentionally blank */
    }

    @JvmStatic
    var `lambda-4`: @Composable () -> Unit = @Composable {
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(space = 40.dp),
            content = {
                item(content = `lambda-1`)
                repeat(11) {
                    item(content = `lambda-2`)
                }
                item(content = `lambda-3`)
            }
        )
    }
}
