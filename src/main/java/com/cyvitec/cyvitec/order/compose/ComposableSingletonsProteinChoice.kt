/*
 * Holds composable lambdas that draw the protein choice group and a single protein option from
 * shared fake option values and FakeCallbacks. Each lambda is a val in an object, so it is built
 * once and every read returns that same instance.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.cyvitec.cyvitec.order.helpers.FakeCallbacks

internal object `ComposableSingletons$ProteinChoiceKt` {
    internal val lambda_1: @Composable () -> Unit = @Composable {
        ProteinChoiceOptions(
            groupName = "Protein",
            proteinChoiceOptions = listOf(fakeProteinOption, fakeProteinOptionSurcharge, fakeProteinOptionSoldOut, fakeProteinOptionSurcharge),
            callbacks = FakeCallbacks
        )
    }

    internal val lambda_2: @Composable () -> Unit = @Composable {
        ProteinChoiceOptionUi(
            proteinChoiceOption = fakeProteinOption,
            callbacks = FakeCallbacks
        )
    }

    internal val lambda_3: @Composable () -> Unit = @Composable {
        val isAllergensVisible = remember { mutableStateOf(false) }
    }

    internal val lambda_4: @Composable () -> Unit = @Composable {
        // Builds the same four-option group as lambda_1.
        ProteinChoiceOptions(
            groupName = "Protein",
            proteinChoiceOptions = listOf(fakeProteinOption, fakeProteinOptionSurcharge, fakeProteinOptionSoldOut, fakeProteinOptionSurcharge),
            callbacks = FakeCallbacks
        )
    }

    internal val lambda_5: @Composable () -> Unit = @Composable {
        // Draws the same single option as lambda_2.
        ProteinChoiceOptionUi(
            proteinChoiceOption = fakeProteinOption,
            callbacks = FakeCallbacks
        )
    }
}
