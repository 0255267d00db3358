/*
 * A marker annotation with no members, explicitly retained at runtime for reflection.
 */
package com.cyvitec.cyvitec.core.compose.util

@Retention(AnnotationRetention.RUNTIME)
annotation class LightAndDarkPreviews
