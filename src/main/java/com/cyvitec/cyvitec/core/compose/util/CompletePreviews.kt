/*
 * Meta-annotated with DevicePreviews and FontScalePreviews, so one annotation applies both.
 */
package com.cyvitec.cyvitec.core.compose.util

@DevicePreviews
@FontScalePreviews
annotation class CompletePreviews
