/*
 * A marker annotation with no members and no meta-annotations, keeping Kotlin's default retention.
 */
package com.cyvitec.cyvitec.core.compose.util

annotation class LightAndDarkPreviewsSmall
