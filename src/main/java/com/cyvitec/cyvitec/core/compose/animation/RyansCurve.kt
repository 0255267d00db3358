package com.cyvitec.cyvitec.core.compose.animation

/**
 * The same easing as [ryansCurve], under the name some screens import (own file: both names would
 * share one JVM getter).
 */
val RyansCurve = ryansCurve
