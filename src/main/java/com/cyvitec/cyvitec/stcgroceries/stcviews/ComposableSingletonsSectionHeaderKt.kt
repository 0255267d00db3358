/*
 * Groups the three section header preview lambdas as fields of one object. Each field points at a
 * top-level preview value.
 */
package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable

// Shared composable lambdas for the section header previews.
internal object `ComposableSingletons$SectionHeaderKt` {
    internal val lambda_1: @Composable () -> Unit = sectionHeaderWithButtonPreview

    internal val lambda_2: @Composable () -> Unit = sectionHeaderSmallTextPreview

    internal val lambda_3: @Composable () -> Unit = sectionHeaderPreview
}
